/*
 * Binds each app setting to one storage key by asking the Preferences source for a typed entry, so
 * callers read and write values through the entry and remove them with delete. Fixed-key entries
 * are created once during construction. Three flags instead append the current user UUID to their
 * key, so each user keeps a separate copy. updateFromUserData copies a profile into the account
 * entries, and clear deletes the session and account entries while the others stay stored.
 */
package app.prefs2

import app.store.ListPreference
import app.store.MapEntry
import ru.ixviza.androidapp.model.api.appupdate.Condition
import ru.ixviza.androidapp.model.domain.auth.UserData
import ru.ixviza.androidapp.model.domain.learning.test.InitialSurveyCodeModel

public class AppPreferences(preferences: Preferences) {
    private val preferences: Preferences

    /**
     * Built in the property initializer, before init runs, from the constructor parameter rather
     * than the stored field.
     */
    val refreshToken = preferences.getString(
        "KEY_REFRESH_TOKEN"
    )

    val token: MapEntry<String>

    val firstName: MapEntry<String>

    val phone: MapEntry<String>

    val onboardingShown: MapEntry<Boolean>

    val trainersOnboardingShown: MapEntry<Boolean>

    val trainingQuestionOnboardingShown: MapEntry<Boolean>

    val algorithmsAndRoundsOnboardingShown: MapEntry<Boolean>

    val userLoggedIn: MapEntry<Boolean>

    val newUser: MapEntry<Boolean>

    val userUuid: MapEntry<String>

    /**
     * The key is built from userUuid on the first read and then kept for the life of this object,
     * so a UUID written later by updateFromUserData does not move this flag to the new user's key.
     */
    public val premiumOnboardingShown: MapEntry<Boolean>
        get() = premiumOnboardingShownLazy.value

    // Key depends on the current user's UUID
    private val premiumOnboardingShownLazy: Lazy<MapEntry<Boolean>>

    val allowTestContent: MapEntry<Boolean>

    val subscriptionExpiresAt: MapEntry<String>

    val trialEnabled: MapEntry<Boolean>

    val fullAccessEnabled: MapEntry<Boolean>

    val trialDays: MapEntry<Int>

    val subjectsPurchasedInTrial: MapEntry<Boolean>

    val qrCodeActivationDialogShown: MapEntry<Boolean>

    val deepLink: MapEntry<String>

    val helpOnboardingShown: MapEntry<Boolean>

    val lastShowAppUpdate: MapEntry<Long>

    val requestPeriodAppUpdate: MapEntry<String>

    val optionalConditionsAppUpdate: ListPreference<Condition>

    val firstOpenApp: MapEntry<Boolean>

    val lastSaveSubjectsConfigurationDate: MapEntry<Long>

    val learningBannerPagerPosition: MapEntry<Int>

    val initialSurveyCode: ListPreference<InitialSurveyCodeModel>

    /**
     * Unlike premiumOnboardingShown, a new entry is built on every read, so the key follows
     * whatever UUID is stored at that moment.
     */
    public val trialGreetingShown: MapEntry<Boolean>
        get() {
            return preferences.getBoolean(
                "KEY_TRIAL_GREETING_SHOWN" + userUuid.value
            )
        }

    /**
     * Same per-user key scheme as trialGreetingShown, under its own prefix.
     */
    public val trialFinishGreetingShown: MapEntry<Boolean>
        get() {
            return preferences.getBoolean(
                "KEY_TRIAL_FINISH_GREETING_SHOWN" + userUuid.value
            )
        }

    init {
        this.preferences = preferences
        token = preferences.getString("KEY_TOKEN")
        firstName = preferences.getString("KEY_USER_FIRST_NAME")
        phone = preferences.getString("KEY_USER_PHONE")
        onboardingShown = preferences.getBoolean("KEY_IS_ONBOARDING_SHOWN")
        trainersOnboardingShown =
            preferences.getBoolean("KEY_IS_TRAINERS_ONBOARDING_SHOWN")
        trainingQuestionOnboardingShown =
            preferences.getBoolean("KEY_IS_TRAINING_QUESTION_ONBOARDING_SHOWN")
        algorithmsAndRoundsOnboardingShown =
            preferences.getBoolean("KEY_IS_ALGORITHMS_AND_ROUNDS_ONBOARDING_SHOWN")
        userLoggedIn = preferences.getBoolean("KEY_IS_USER_LOGGED_IN")
        newUser = preferences.getBoolean("IS_NEW_USER")
        userUuid = preferences.getString("USER_UUID")
        premiumOnboardingShownLazy = lazy {
            preferences.getBoolean(
                "IS_PREMIUM_ONBOARDING_SHOWN" + userUuid.value
            )
        }
        allowTestContent = preferences.getBoolean("ALLOW_TEST_CONTENT")
        subscriptionExpiresAt = preferences.getString("SUBSCRIPTION_EXPIRES_AT")
        trialEnabled = preferences.getBoolean("KEY_TRIAL_ENABLED")
        fullAccessEnabled = preferences.getBoolean("KEY_FULL_ACCESS_ENABLED")
        // Explicit default of 0 trial days until a value is written.
        trialDays = preferences.getInt("TRIAL_DAYS", 0)
        subjectsPurchasedInTrial =
            preferences.getBoolean("IS_SUBJECTS_PURCHASED_IN_TRIAL_STATUS")
        qrCodeActivationDialogShown =
            preferences.getBoolean("IS_QR_CODE_ACTIVATION_DIALOG_SHOWN")
        deepLink = preferences.getString("KEY_DEEP_LINK")
        helpOnboardingShown = preferences.getBoolean("IS_HELP_ONBOARDING_SHOWN")
        lastShowAppUpdate = preferences.getLong("LAST_SHOW_APP_UPDATE")
        requestPeriodAppUpdate = preferences.getString("REQUEST_PERIOD_APP_UPDATE")
        // getObject returns a list entry bound to the element class, not a single object.
        optionalConditionsAppUpdate = preferences.getObject(
            "OPTIONAL_CONDITIONS_APP_UPDATE",
            Condition::class.java
        )
        firstOpenApp = preferences.getBoolean("FIRST_OPEN_APP")
        lastSaveSubjectsConfigurationDate =
            preferences.getLong("LAST_SAVE_SUBJECTS_CONFIGURATION_DATE")
        // A default of -1 lies below any 0-based position, so it shows that no position has been
        // stored yet.
        learningBannerPagerPosition =
            preferences.getInt("LEARNING_BANNER_PAGER_POSITION", -1)
        initialSurveyCode = preferences.getObject(
            "INITIAL_SURVEY_CODE",
            InitialSurveyCodeModel::class.java
        )
    }

    /**
     * Only these thirteen entries are deleted; onboarding flags, allowTestContent, the deep link,
     * app-update data, the first-open flag and the UUID-suffixed flags all stay stored.
     */
    public fun clear() {
        refreshToken.delete()
        token.delete()
        firstName.delete()
        phone.delete()
        userLoggedIn.delete()
        trialEnabled.delete()
        fullAccessEnabled.delete()
        trialDays.delete()
        subjectsPurchasedInTrial.delete()
        userUuid.delete()
        subscriptionExpiresAt.delete()
        newUser.delete()
        initialSurveyCode.delete()
    }

    /**
     * Null first name, phone and UUID are stored as empty strings. Writing userUuid also changes
     * the keys used by later reads of the two trial greeting flags.
     */
    public fun updateFromUserData(userData: UserData) {
        firstName.value = userData.firstName.orEmpty()
        phone.value = userData.phone.orEmpty()
        trialEnabled.value = userData.trialEnabled
        fullAccessEnabled.value = userData.fullAccessEnabled
        // True only when signupVersion is non-null and non-empty; null or an empty string gives
        // false.
        newUser.value = !userData.signupVersion.isNullOrEmpty()
        userUuid.value = userData.uuid.orEmpty()
        trialDays.value = userData.trialDays
        allowTestContent.value = userData.allowTestContent
    }
}
