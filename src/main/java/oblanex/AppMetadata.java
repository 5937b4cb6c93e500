/*
 * Holds the application Context for the dependency graph and reads the app's local testing
 * directory setting from its manifest meta-data.
 */
package oblanex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

public final class AppMetadata {
    public final Context context;

    public AppMetadata(Context context) {
        this.context = context;
    }

    /**
     * Returns the "local_testing_dir" meta-data string. It returns null when the package lookup
     * fails, when the package has no meta-data bundle, or when the key is missing.
     */
    @Nullable
    public static String getLocalTestingDir(Context context) {
        BaseBundle metadata;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            metadata = applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metadata = null;
        }
        if (metadata == null) {
            return null;
        }
        return metadata.getString("local_testing_dir");
    }
}
