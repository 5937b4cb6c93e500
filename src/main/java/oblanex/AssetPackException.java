/*
 * Exception for asset pack download failures whose message embeds the numeric error code and, when
 * the code is known, its description.
 */
package oblanex;

import errors.AssetPackErrorCodes;
import tasks.PackException;

public final class AssetPackException extends PackException {
    /**
     * Zero is rejected with IllegalArgumentException, but only after the superclass has already
     * formatted the message.
     */
    public AssetPackException(int errorCode) {
        super(formatMessage(errorCode));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    /**
     * Looks the code up in AssetPackErrorCodes.messages and .urls. An unknown code such as 99
     * gives "Asset Pack Download Error(99): " with an empty suffix.
     */
    private static String formatMessage(int errorCode) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(errorCode);
        objArr[1] = !AssetPackErrorCodes.messages.containsKey(Integer.valueOf(errorCode)) ? "" : String.format("%s (https://developer.android.com/reference/com/google/android/play/core/oblanex/model/AssetPackErrorCode.html#%s)", AssetPackErrorCodes.messages.get(Integer.valueOf(errorCode)), AssetPackErrorCodes.urls.get(Integer.valueOf(errorCode)));
        return String.format("Asset Pack Download Error(%d): %s", objArr);
    }
}
