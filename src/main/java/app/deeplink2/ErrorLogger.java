/*
 * RxJava Consumer used as a shared error handler: each of the five constants picks, by its kind
 * number, a fixed error log line. accept casts the incoming object to Throwable, then logs it with
 * or without a prefix.
 */
package app.deeplink2;

import io.reactivex.functions.Consumer;
import app.logging.AppLog;

public final class ErrorLogger implements Consumer<Object> {
    public static final ErrorLogger deepLinkError = new ErrorLogger(0);
    public static final ErrorLogger accessLevelError = new ErrorLogger(1);
    public static final ErrorLogger reporterError = new ErrorLogger(2);
    public static final ErrorLogger bannerClearError = new ErrorLogger(3);
    public static final ErrorLogger defaultError = new ErrorLogger(4);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Every branch casts obj to Throwable, so passing any other type throws
                // ClassCastException.
                Throwable linkError = (Throwable) obj;
                DeepLinkManager.Companion unused = DeepLinkManager.Companion;
                // The message embeds the Throwable's toString, normally its class name and
                // message.
                AppLog.rootTree.error("Failed to handle deeplink: " + linkError);
                return;
            case 1:
                Throwable configError = (Throwable) obj;
                AppLog.rootTree.error("Error while get config in PerformAccessLevelActions: " + configError);
                return;
            case 2:
                Throwable error = (Throwable) obj;
                // Kind 2, kind 4 and any unknown kind log the Throwable itself, with no prefix.
                AppLog.rootTree.error(error);
                return;
            case 3:
                Throwable clearError = (Throwable) obj;
                AppLog.rootTree.error("Something went wrong on clear blackListBanner with " + clearError);
                return;
            default:
                Throwable otherError = (Throwable) obj;
                AppLog.rootTree.error(otherError);
        }
    }

    public ErrorLogger(int kind) {
        this.kind = kind;
    }
}
