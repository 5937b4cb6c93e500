/*
 * Enum mapping each content area to its fixed path string, which always starts and ends with a
 * slash.
 */
package content;

import org.jetbrains.annotations.NotNull;

public enum ContentSection {
    ONBOARDING("/content/onboarding/images/"),
    PAYMENT("/content/buyMonetization/"),
    GIFTS("/content/trialAchievements/"),
    FIAM("/content/inAppMessaging/");

    @NotNull
    public final String path;

    ContentSection(String path) {
        this.path = path;
    }
}
