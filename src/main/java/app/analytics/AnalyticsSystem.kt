/*
 * Sends analytics to the Yandex AppMetrica SDK: named events, screen views and user profile
 * attributes. Construction takes its dependencies from the held app component, registers an
 * ActivityTracker that calls back into getScreenName and reportScreenView on activity resume, and
 * then activates the SDK. Screen names come from objects implementing ScreenNameProvider, with
 * placeholders filled by ScreenNameResolver, and objects that give no name are never reported.
 * isPredefinedEvent checks a name against the fixed keys list.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import app.analyticsapi.AnalyticsSystemApi
import app.host.CurrentHostProvider
import app.payment.config.SubscriptionType
import app.settings.StatisticsProvider
import app.onboarding2.ActionToggle
import app.subscription.UserSubscriptionLevelInteractor
import app.userclass.UserClassFromCacheInteractor
import app.logging.AppLog
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.auth.UserData

class AnalyticsSystem(context: Context) : AnalyticsSystemApi {

	@Inject lateinit var configRepository: UserClassFromCacheInteractor
	@Inject lateinit var subjectRepository: CurrentHostProvider
	/**
	 * Its get() value decides whether the SDK treats first activation as an update, and its action
	 * runs during construction when get() returns false.
	 */
	@Inject lateinit var firstOpenTrackedInteractor: ActionToggle
	@Inject lateinit var rateAppStateHolder: UserSubscriptionLevelInteractor
	@Inject lateinit var nameResolver: ScreenNameResolver
	@Inject lateinit var settings: StatisticsProvider

	/**
	 * Fields are filled by hand from the held component rather than by injection, so the component
	 * must exist before construction.
	 */
	init {
		val appComponent = AppComponentHolder.appComponent
		configRepository = appComponent.diagnosticInteractor.get()
		subjectRepository = appComponent.okHttpClientProvider.get()
		nameResolver = appComponent.statisticsRepositoryProvider.get()
		rateAppStateHolder = appComponent.qrCodeStoreProvider.get()
		firstOpenTrackedInteractor = appComponent.statisticsStoreProvider.get()
		settings = appComponent.statisticsRepository.get()

		// The context must be the Application itself; any other Context fails this cast.
		val application = context as Application
		application.registerActivityLifecycleCallbacks(
			ActivityTracker(this)
		)

		val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
			.handleFirstActivationAsUpdate(firstOpenTrackedInteractor.get()).build()
		YandexMetrica.activate(context, config)
		YandexMetrica.enableActivityAutoTracking(application.applicationContext as Application)
		// Read again after activation, so the action runs only when the toggle still reads false.
		if (!firstOpenTrackedInteractor.get())
			firstOpenTrackedInteractor.runAction()
	}


	override fun isPredefinedEvent(eventName: String): Boolean {
		// Exact, case-sensitive match against the keys list.
		return (eventName in keys)
	}

	override fun trackScreen(context: Context, activity: Activity, screen: Any) {
		val screenName = getScreenName(screen)
		// A screen not implementing ScreenNameProvider, or returning a null name, produces no
		// event.
		if (screenName != null) reportScreenView(context, activity, screenName)
	}

	override fun reportEvent(name: String, params: Map<String, Any>?) {
		// A null or empty map sends the bare event name with no attributes.
		if (params.isNullOrEmpty()) {
			YandexMetrica.reportEvent(name)
		} else {
			YandexMetrica.reportEvent(name, params)
		}
	}

	override fun reportScreenView(context: Context, activity: Activity, screenName: String) {
		// Only screenName is used: each view becomes a screen_view event carrying one screen_name
		// parameter.
		YandexMetrica.reportEvent("screen_view", hashMapOf("screen_name" to screenName))
	}

	override fun trackFragment(fragment: Fragment) {
		val context = fragment.context
		val activity = fragment.activity
		// A fragment not attached to an activity has no context or activity, so nothing is
		// reported.
		if (context != null && activity != null) {
			getScreenName(fragment)?.let { screenName ->
				reportScreenView(context, activity, screenName)
			}
		}
	}

	override fun updateUserProfile(user: UserData) {
		val uuid = user.uuid
		// The profile ID is set only when uuid is present, while the profile below is sent either
		// way, with an empty uuid if needed.
		uuid?.let {
			YandexMetrica.setUserProfileID(it)
		}
		// Null text fields become empty strings, role goes out as a number, and tokens_count grows
		// by 1 on every call.
		val userProfile = UserProfile.newBuilder()
			.apply(Attribute.customString("uuid").withValue(uuid ?: ""))
			.apply(Attribute.customCounter("tokens_count").withDelta(1.0))
			.apply(Attribute.customNumber("role").withValue(user.role))
			.apply(Attribute.name().withValue(user.firstName ?: ""))
			.apply(Attribute.customString("phone").withValue(user.phone ?: ""))
			.build()
		YandexMetrica.reportUserProfile(userProfile)
	}

	/**
	 * The cached class goes out as the "class" attribute; with no class cached yet there is nothing
	 * to send.
	 */
	override fun updateUserClass() {
		// Errors other than a cache miss are logged; success sends a profile carrying only the
		// class attribute.
		configRepository.getCurrentUserClass().subscribe({ userClass ->
			YandexMetrica.reportUserProfile(
				UserProfile.newBuilder().apply(Attribute.customString("class").withValue(userClass.name)).build()
			)
		}, { error ->
			if (error !is UserClassFromCacheInteractor.CacheMissException) AppLog.error(error)
		})
	}

	override fun onSessionStart() {
	}

	override fun onStatusChanged(status: SubscriptionType) {
	}

	/**
	 * Example: a template "subject_{subject}" with placeholders mapping subject to "Физика" yields
	 * "subject_physics"; with no ScreenNamePlaceholderProvider the template is returned unchanged,
	 * and with no template the result is null.
	 */
	fun getScreenName(o: Any): String? {
		val resolver = nameResolver
		var template: String? = null
		if (o is ScreenNameProvider) {
			template = o.getFirebaseScreenName()
		}
		return if (template == null) template else resolver.fillPlaceholders(
			template,
			if (o is ScreenNamePlaceholderProvider) o.getFirebaseScreenNamePlaceholders() else null
		)
	}

	companion object {
		/**
		 * Names recognised by isPredefinedEvent; reportEvent sends any name, listed or not.
		 */
		private val keys = listOf(
			"auth_success",
			"auth_fail",
			"auth_resend",
			"auth_logout",
			"notifications_agreed",
			"notifications_refused",
			"to_vkchat",
			"to_checkout",
			"started_checkout",
			"subscription_new",
			"slider_swipe",
			"training_answer",
			"button_goal",
			"button_nogoal",
			"button_cross",
			"report_problem",
			"lp_purchase",
			"banner_shown",
			"banner_clicked",
			"button_one_of_many_goals",
			"link_open",
			"to_my_subjects",
			"purchase_property",
			"to_gifts",
			"gift_task_button_goal",
			"gift_popup",
			"gift_save_subject_button_goal",
			"gift_open_subject_chooser_button_goal",
			"gift_taken_button_goal",
			"fiam_shown",
			"fiam_clicked",
			"fiam_dismissed"
		)
	}
}
