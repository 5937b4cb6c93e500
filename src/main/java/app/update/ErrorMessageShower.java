/*
 * Contract for showing an error message; the context may be null.
 */
package app.update;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface ErrorMessageShower {
    void showError(@Nullable Context context);
}
