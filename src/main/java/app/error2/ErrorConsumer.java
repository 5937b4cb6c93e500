/*
 * RxJava error consumer whose kind picks the logging: kind 0 (SETTINGS_LOGGER) logs the error at
 * debug with a prefix, any other kind (LOGGER) logs it as an error; non-Throwable values fail the
 * cast.
 */
package app.error2;

import app.logging.AppLog;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

  public static final ErrorConsumer SETTINGS_LOGGER = new ErrorConsumer(0);
  public static final ErrorConsumer LOGGER = new ErrorConsumer(1);

  public final int kind;

  public ErrorConsumer(int kind) {
    this.kind = kind;
  }

    @Override
    public final void accept(Object value) {
      switch (this.kind) {
        case 0 -> {
          Throwable e = (Throwable) value;
          AppLog.rootTree.debug("Error while handling error settings: " + e);
        }
        default -> {
          Throwable e = (Throwable) value;
          AppLog.rootTree.error(e);
        }
      }
  }


}
