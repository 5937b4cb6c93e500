/*
 * Four subscription tiers, each carrying a fixed text label stored in the public label field.
 */
package app.payment.config;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionType {
    NONE("None"),
    TRIAL("Trial"),
    FREEMIUM("Freemium"),
    PREMIUM("Premium");

    @NotNull
    public final String label;

    SubscriptionType(String str) {
        this.label = str;
    }
}
