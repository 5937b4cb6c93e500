/*
 * Immutable holder of one non-null object, exposed as a public final field, with a bracketed text
 * form.
 */
package app.auth;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class EmptyState {
    @JvmField
    @NotNull
    public final Object value;

    public EmptyState(@NotNull Object value) {
        this.value = value;
    }

    @Override
    @NotNull
    public final String toString() {
        // Appends the wrapped value and a closing bracket to what the helper returns for the
        // opening prefix.
        return android.support.v4.media.c_2.g("Empty[").append(this.value).append(']').toString();
    }

}
