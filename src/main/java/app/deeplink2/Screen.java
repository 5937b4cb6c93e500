/*
 * Fixed set of screen identifiers used by ScreenResolver and AppNavigator; ordinals follow
 * declaration order, so reordering changes them.
 */
package app.deeplink2;

public enum Screen {
    NONE,
    MAIN_SCREEN,
    SUBJECT_SCREEN,
    PAYMENT_SCREEN,
    TRAINER_SCREEN,
    TRAINER_LIST_SCREEN,
    SUBJECT_TRAINER_LIST_SCREEN,
    DIAGNOSTIC_SCREEN,
    VIDEO_LIST_SCREEN,
    VIDEO_SCREEN,
    TOPIC_SCREEN,
    TOPIC_LIST_SCREEN,
    DIAGNOSTIC_LIST_SCREEN,
    PROFILE_SCREEN,
    GIFT_SCREEN,
    DIAGNOSTIC_COMPLETE_SCREEN
}
