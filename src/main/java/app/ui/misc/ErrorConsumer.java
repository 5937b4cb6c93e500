/*
 * RxJava error callback that passes each Throwable to the logger's d method.
 */
package app.ui.misc;

import app.logging.AppLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {

    public final AppLog logger;
    public final int mode;

    public ErrorConsumer(final AppLog logger, final int mode) {
        this.mode = mode;
        this.logger = logger;
    }

    @Override
    public void accept(Throwable throwable) {
        // The switch holds only a default branch, so every mode value logs the same way.
        switch (mode) {
            default: {
                logger.d(throwable);
                break;
            }
        }
    }
}
