// Stand-in for the enum helper of in-app messaging's models (the library is not served): a case is carried as an int, its ordinal + 1, and 0 means none.
package p;

public final class b_2 {
    private b_2() {
    }

    /** Whether case [value] is case [expected]. */
    public static boolean a(int value, int expected) {
        return value == expected;
    }

    /** The ordinal of case [value] (-1 when none is set). */
    public static int b(int value) {
        return value - 1;
    }
}
