/*
 * Three shared RxJava Action singletons differ only by an int mode. run branches on that mode, so
 * one class serves as a completion logger and as two do-nothing callbacks.
 */
package app.selnodex;

import app.logging.AppLog;
import io.reactivex.functions.Action;

public final class ExecAction implements Action {

    public static final ExecAction logComplete = new ExecAction(0);
    public static final ExecAction noOpFirst = new ExecAction(1);
    public static final ExecAction noOpSecond = new ExecAction(2);

    public final int mode;

    public ExecAction(final int mode) {
        this.mode = mode;
    }

    // Only mode 0 logs; the other instances do nothing.
    @Override
    public void run() {
        // A mode outside 0 to 2 matches no case and also does nothing.
        switch (mode) {
            case 0: {
                AppLog.debug("exec() -> complete");
                break;
            }

            case 1:
                break;

            case 2: {
                break;
            }
        }
    }
}
