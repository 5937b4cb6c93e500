/*
 * Classifies chars for JSON scanning through a byte table built once in the static initializer;
 * typeOf returns an entry's class number, and any char outside the table gets 0.
 */
package json.tables;

import org.jetbrains.annotations.NotNull;

public final class JsonCharTypes {

    @NotNull
    public static final byte[] CHAR_TYPES;

    public static final byte typeOf(char ch) {
        // The bound keeps the lookup inside the 126-entry table; for example, char 200 returns 0
        // without indexing.
        return ch < 126 ? CHAR_TYPES[ch] : 0;
    }

    static {
        var table = new byte[126];

        // The range fill runs first and the single assignments below overwrite some of these
        // entries, so the order matters.
        for (int i = 0; i <= 32; i++) {
            table[i] = 11;
        }

        table[9] = 3;
        table[10] = 3;
        table[13] = 3;
        table[32] = 3;
        table[44] = 4;
        table[58] = 5;
        table[123] = 6;
        table[125] = 7;
        table[91] = 8;
        table[93] = 9;
        table[34] = 1;
        table[92] = 2;

        CHAR_TYPES = table;
    }

}
