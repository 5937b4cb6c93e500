/*
 * Abstract read-only view of a pack: its name, numeric status and error message.
 */
package oblanex;

import androidx.annotation.Nullable;

public abstract class PackState {
    @Nullable
    public abstract String getPackName();

    public abstract int getStatus();

    @Nullable
    public abstract String getErrorMessage();
}
