package app.ui.misc;

import ja.c_2;

public final class ErrorConsumer implements c_2<Throwable> {

    public final ej.a_2.a_3 logger;
    public final int mode;

    public ErrorConsumer(final ej.a_2.a_3 logger, final int mode) {
        this.mode = mode;
        this.logger = logger;
    }

    @Override
    public void accept(Throwable throwable) {
        // Whatever mode holds, the default branch runs, so every throwable is logged through
        // logger.d.
        switch (mode) {
            default: {
                logger.d(throwable);
                break;
            }
        }
    }
}
