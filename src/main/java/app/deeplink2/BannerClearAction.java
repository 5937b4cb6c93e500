/*
 * RxJava Action whose run logs one of two fixed debug messages, chosen by the mode field; the two
 * shared instances use modes 0 and 1.
 */
package app.deeplink2;

import io.reactivex.functions.Action;
import app.logging.AppLog;

public final class BannerClearAction implements Action {
    public static final BannerClearAction deepLinkMissing = new BannerClearAction(0);
    public static final BannerClearAction bannerClear = new BannerClearAction(1);
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DeepLinkManager.Companion unused = DeepLinkManager.Companion;
                AppLog.rootTree.debug("No deep link");
                return;
            // Any mode other than 0, including 1, logs the banner-clear message.
            default:
                AppLog.rootTree.debug("blackListBanner clear");
        }
    }

    public BannerClearAction(int mode) {
        this.mode = mode;
    }
}
