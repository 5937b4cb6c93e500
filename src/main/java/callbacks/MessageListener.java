/*
 * A callback that receives each text message, which is never null.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface MessageListener {
    void onMessage(@NotNull String text);
}
