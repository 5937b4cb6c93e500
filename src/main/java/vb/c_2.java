/*
 * Combines tb.d_2 and tb.b_2 and adds two non-null accessors, h returning e_2 and r returning a_2.
 */
package vb;

import org.jetbrains.annotations.NotNull;

public interface c_2 extends tb.d_2, tb.b_2 {
    @NotNull
    e_2 h();

    @NotNull
    a_2 r();
}
