// Stand-in for the asset pack library's internal logger that AppUtils logs a failed sync through: writes to the Android log.
package oblanex;

import android.util.Log;

public final class AssetPackLogging {
    public static final Logger logger = new Logger("AssetPackManager");

    private AssetPackLogging() {
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        /** Logs the formatted message at the Android log [priority] (3 debug ... 6 error). */
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, tag, args.length == 0 ? format : String.format(format, args));
        }
    }
}
