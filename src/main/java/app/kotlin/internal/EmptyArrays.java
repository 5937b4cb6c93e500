/*
 * Keeps one shared zero-length qb.b_2 array for reuse; JvmField exposes it as a plain static field
 * with no getter.
 */
package app.kotlin.internal;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class EmptyArrays {
   @NotNull
   @JvmField
   public static final qb.b_2<?>[] EMPTY_ARRAY = new qb.b_2[0];
}
