/*
 * Maps a content section and an onboarding type string to a Firebase Storage reference; arguments
 * and result are non-null.
 */
package app.onboarding;

import com.google.firebase.storage.StorageReference;

import org.jetbrains.annotations.NotNull;

import content.ContentSection;

public interface OnboardingScreenFactory {
    @NotNull
    StorageReference create(@NotNull ContentSection contentSection, @NotNull String onboardingType);
}
