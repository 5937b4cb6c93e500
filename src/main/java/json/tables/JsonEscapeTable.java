/*
 * Builds a shared char table, indexed by escape letter, when the class loads; the static block
 * creates a throwaway instance only to call the instance method setEscape.
 */
package json.tables;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class JsonEscapeTable {

    @JvmField
    @NotNull
    public static final char[] ESCAPES;

    static {
        var table = new JsonEscapeTable();
        // ESCAPES must be assigned before the setEscape calls below, which write into it; every
        // letter stored must have a code below 117, and the largest used here is 't' at 116.
        ESCAPES = new char[117];

        for (var i = 0; i <= 31; i++) {
            table.setEscape(i, 'u');
        }

        table.setEscape(8, 'b');
        table.setEscape(9, 't');
        table.setEscape(10, 'n');
        table.setEscape(12, 'f');
        table.setEscape(13, 'r');
        table.setEscape(47, '/');
        table.setEscape(34, '"');
        table.setEscape(92, '\\');
    }

    // Maps an escape letter to the character it stands for; unicode escapes are not stored.
    public final void setEscape(int ch, char escape) {
        if (escape != 'u') {
            ESCAPES[escape] = (char) ch;
        }
    }

}
