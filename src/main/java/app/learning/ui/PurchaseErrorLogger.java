/*
 * Logs errors from Rx streams through the app's root log tree. Two shared instances differ only in
 * their message: kind 0 writes the getVideos message, and any other kind writes the
 * subject-packages message. Each message is the fixed text followed by the throwable's string
 * form.
 */
package app.learning.ui;

import io.reactivex.functions.Consumer;
import app.logging.AppLog;

public final class PurchaseErrorLogger implements Consumer {
    public static final PurchaseErrorLogger videosError = new PurchaseErrorLogger(0);
    public static final PurchaseErrorLogger subjectPackagesError = new PurchaseErrorLogger(1);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // The incoming value is cast to Throwable, so any other type fails with
                // ClassCastException.
                Throwable it = (Throwable)obj;
                AppLog.rootTree.error("Something went wrong in getVideos() with " + it);
                return;
            default:
                it = (Throwable) obj;
                AppLog.rootTree.error("Error while loading subject packages: " + it);
                return;
        }
    }

    public PurchaseErrorLogger(int i) {
        this.kind =i;
    }
}
