package app.onboarding;

import navigation.Screen;

import org.jetbrains.annotations.NotNull;

import content.ContentSection;

/**
 * Both arguments and the result are declared non-null.
 */
public interface OnboardingScreenFactory {
    @NotNull
    Screen create(@NotNull ContentSection contentSection, @NotNull String onboardingType);
}
