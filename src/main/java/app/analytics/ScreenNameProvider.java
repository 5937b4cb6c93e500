package app.analytics;

import org.jetbrains.annotations.Nullable;

/**
 * Represent screen name for firebase
 */
public interface ScreenNameProvider {
    /**
     * Return firebase screen name or null
     */
    @Nullable String getFirebaseScreenName();
}
