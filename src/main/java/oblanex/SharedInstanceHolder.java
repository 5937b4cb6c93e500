/*
 * Holds one static DataModule, which AssetPackComponent uses as its executor provider.
 */
package oblanex;

import shared.DataModule;

public final class SharedInstanceHolder {
    public static final DataModule sharedInstance = new DataModule();
}
