/*
 * Callback pair: one completion signal, one failure carrying a non-null message.
 */
package app.selnodex;

import org.jetbrains.annotations.NotNull;

public interface PaymentListener {

    void onComplete();

    void onFailure(@NotNull String message);
}
