/*
 * Stateless singleton subtype of n_2, constructed with null, whose b() always returns the text
 * "null".
 */
package vb;

import org.jetbrains.annotations.NotNull;

public final class l_2 extends n_2 {
    public static final l_2 a = new l_2();

    public l_2() {
        super(null);
    }

    @Override
    @NotNull
    public final String b() {
        return "null";
    }
}
