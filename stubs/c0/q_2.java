// Stand-in for in-app messaging's log helper (the library is not served): writes to the Android log under its tag.
package c0;

import android.util.Log;

public final class q_2 {
    private static final String TAG = "FIAM.Headless";

    private q_2() {
    }

    /** Debug message. */
    public static void k(String message) {
        Log.d(TAG, message);
    }

    /** Error message. */
    public static void l(String message) {
        Log.e(TAG, message);
    }

    /** Info message. */
    public static void m(String message) {
        Log.i(TAG, message);
    }

    /** Warning. */
    public static void n(String message) {
        Log.w(TAG, message);
    }
}
