/*
 * Turns an incoming link or intent into a stored screen resolver, then walks the user through the
 * screens that resolver names. handleLink and handleIntent parse the source. On success they call
 * resolveLink, which reads the link back through tryDeepLink, decodes it and keeps the detected
 * resolver in currentLink. showScreenDialog needs that resolver: it arms the loader's callbacks
 * and checks the user class the link asks for, and on success navigateTo maps the resolver's next
 * screen to a navigator call. reset ends a run by clearing the loader, params and link, then
 * signals the registered listeners.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ui.navigation.BottomNavigationFragment
import app.deeplink.DeepLinkDispatcher
import app.deeplink.DeepLinkEngine
import deeplinkengine.DeepLinkEngineState
import app.deeplink.DeepLinkError
import app.deeplink.DeepLinkUserClassConsumer
import app.deeplink.FragmentNavigator
import app.logging.AppLog
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import app.util2.asyncMaybe
import app.util2.asyncSingle
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class DeepLinkManager(
    private val tryDeepLink: ScreenNamed,
    private val deepLinkDetector: DeepLinkDetector,
    private val deepLinkNavigator: FragmentNavigator,
    private val deepLinkInteractor: DeepLinkParser,
    val setDeepLink: MessageSink,
    private val deepLinkLoader: DeepLinkEngine
) : AppNavigator {

    /**
     * Resolver of the link picked up by resolveLink. It stays set until reset, and while it is
     * null showScreenDialog does nothing and isAvailable is false.
     */
    private var currentLink: ScreenResolver? = null
    /**
     * Set by runWhenReady and called as the last step of reset, once link and params are already
     * cleared.
     */
    private var onCompleted: (() -> Unit)? = null
    /**
     * Set by checkAccess; it receives true when showScreenDialog starts work and false when reset
     * ends it.
     */
    private var onLoadingChanged: ((Boolean) -> Unit)? = null
    /**
     * Holds the values handed over by the loader's onSuccess, which replaces the whole map.
     * navigateTo reads typed entries from it and reset empties it.
     */
    private var params = hashMapOf<String, Any>()

    companion object {
        // Matches strings that start with this prefix under either http or https.
        val deepLinkRegex = "^https?://links.example/".toRegex()
    }

    /**
     * The parsed value is not used; success only triggers resolveLink. A parse that finds nothing
     * completes without calling resolveLink or onSuccess, and a parse error is logged and then
     * dropped by the empty error handler.
     */
    override fun handleLink(uri: String, onSuccess: (() -> Unit)?) {
        deepLinkInteractor.parseUri(Uri.parse(uri))
            .asyncMaybe()
            .doAfterSuccess {
                // doAfterSuccess fires after the subscriber's success handler, so onSuccess runs
                // only once resolveLink has updated currentLink.
                onSuccess?.invoke()
            }
            .doOnSuccess { Log.d("DeepLinkManager", "Deep link parsed from uri") }
            .doOnComplete { Log.d("DeepLinkManager", "No deep link in uri") }
            .doOnError { Log.e("DeepLinkManager", "Deep link uri parsing failed", it) }
            .subscribe({ resolveLink() }, { })
    }

    override fun openMainScreen(activity: FragmentActivity?, link: String?) {
        // Pops the back stack once for each fragment currently held, so three fragments give three
        // pops, before the bottom navigation fragment replaces the container.
        activity?.supportFragmentManager?.fragments?.forEach { _ ->
            activity.supportFragmentManager?.popBackStack()
        }
        val bottomNavigationFragment = BottomNavigationFragment()
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            R.id.viewActivityFragmentContainer,
            bottomNavigationFragment,
            BottomNavigationFragment::class.java.name
        )?.commit()
        // A null link leaves the fragment with no arguments at all.
        link?.let { deepLinkKey ->
            bottomNavigationFragment.arguments = Bundle().apply {
                putString("hasInternalDeepLinkKey", deepLinkKey)
            }
        }
    }

    /**
     * Follows the same flow as handleLink, except that the source is an intent rather than a uri
     * string.
     */
    override fun handleIntent(intent: Intent, onSuccess: (() -> Unit)?) {
        deepLinkInteractor.parseIntent(intent)
            .asyncMaybe()
            .doAfterSuccess {
                onSuccess?.invoke()
            }
            .doOnSuccess { Log.d("DeepLinkManager", "Deep link parsed from intent") }
            .doOnComplete { Log.d("DeepLinkManager", "No deep link in intent") }
            .doOnError { Log.e("DeepLinkManager", "Deep link intent parsing failed", it) }
            .subscribe({ resolveLink() }, { })
    }

    override fun showScreenDialog(
        context: Context?,
        manager: FragmentManager?,
        containerViewId: Int,
        startScreen: Screen?,
        playerHandler: (() -> Unit)?,
        onSwitch: ((DeepLinkError) -> Unit)?,
        bottomScreenHandler: (() -> Unit)?,
    ) {
        // Both a start screen and a resolved link are required; without either, no callback,
        // loading flag or navigation is touched.
        if (startScreen == null) return

        if (currentLink == null) return

        // The navigator keeps this context and manager for the later navigate calls made from
        // navigateTo.
        deepLinkNavigator.context = context
        deepLinkNavigator.fragmentManager = manager
        onLoadingChanged?.invoke(true)

        // Only an INTDLE loader gets fresh callbacks and a user-class check; in any other state
        // the callbacks and params already set are reused.
        when (deepLinkLoader.state) {
            DeepLinkEngineState.INTDLE -> {
                // On success the loader's params replace the stored ones, and the first step is
                // taken from startScreen.
                deepLinkLoader.onSuccess = { params ->
                    this.params = params
                    this.navigateTo(startScreen, containerViewId)
                }
                // Cancel, error and finish each call reset first, so the loading flag drops and
                // the link is cleared before the caller's handler runs.
                deepLinkLoader.onCancel = {
                    reset()
                    playerHandler?.invoke()
                }
                deepLinkLoader.onError = { errorCode ->
                    reset()
                    onSwitch?.invoke(errorCode)
                }
                deepLinkLoader.onFinish = {
                    reset()
                    bottomScreenHandler?.invoke()
                }
                val value = DeepLinkDispatcher(deepLinkLoader, currentLink!!)
                // A link without a class param needs no check and is passed to value with true at
                // once.
                val userClassExpected = currentLink?.params?.get("class") ?: run {
                    value(true)
                    return
                }

                // With no cached user class there is nothing to compare against, so the check ends
                // with false.
                if (deepLinkLoader.userClassCache.getCached() == null) {
                    AppLog.error("DeepLinkEngineError: Current user class not exists")
                    return value(false)
                }
                // When the cached uuid equals the link's class param, the check passes without
                // fetching the class list.
                if (deepLinkLoader.userClassCache.getCached()?.uuid == userClassExpected) {
                    return value(true)
                }

                // Otherwise the user's classes are fetched and DeepLinkUserClassConsumer decides
                // against the expected uuid; a failed fetch passes false.
                deepLinkLoader.userClassesInteractor.getUserClasses()
                    .asyncSingle()
                    .doOnError { value(false) }
                    .subscribe(
                        DeepLinkUserClassConsumer(
                            value,
                            userClassExpected,
                            deepLinkLoader,
                        )
                    )
            }
            // the loader is not idle: go on from the current screen
            else -> navigateTo(startScreen, containerViewId)
        }

    }

    /**
     * Does nothing when the screen name is empty, so an earlier currentLink is kept. Otherwise it
     * URL-decodes the stored text as UTF-8, so "a%2Fb+c" becomes "a/b c", and stores the resolver
     * that deepLinkDetector finds for it.
     */
    @Throws(UnsupportedEncodingException::class)
    fun resolveLink() {
        val encodedUrl = tryDeepLink.getScreenName()
        if (encodedUrl.isNotEmpty()) {
            val decodedString = URLDecoder.decode(encodedUrl, StandardCharsets.UTF_8.name())
            val gotUri = Uri.parse(decodedString)
            val currentLink = deepLinkDetector.detectDestination(gotUri)
            this.currentLink = currentLink.resolver
            // The link is taken: the next start does not open it again.
            setDeepLink.showMessage("")
        }
    }

    /**
     * Asks the resolver which screen follows fromScreen and opens it. Each value goes into the
     * bundle only when it is present with the expected type, so a missing or mistyped entry just
     * leaves that key out. A null answer, meaning the resolver has no step from fromScreen, does
     * nothing. For example, a SubjectDeepLink asked from SUBJECT_SCREEN answers TOPIC_LIST_SCREEN.
     */
    private fun navigateTo(fromScreen: Screen, containerViewId: Int) {
        when (currentLink?.resolveScreen(fromScreen)) {
            Screen.SUBJECT_SCREEN -> {
                val subject = params["SUBJECT"]
                val bundle = Bundle()
                if (subject != null && subject is Subject) {
                    bundle.putParcelable("SUBJECT", subject)
                }
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.SUBJECT_SCREEN,
                    bundle
                )
            }
            Screen.TOPIC_LIST_SCREEN -> {
                val bundle = Bundle()
                val sectionUUID = params["SECTION_UUID"]
                if (sectionUUID != null && sectionUUID is String)
                    bundle.putString("SECTION_UUID", sectionUUID)

                val sectionAccess = params["SECTION_ACCESS"]
                if (sectionAccess != null && sectionAccess is Int)
                    bundle.putInt("SECTION_ACCESS", sectionAccess)

                val subject = params["SUBJECT"]
                if (subject != null && subject is Subject)
                    bundle.putParcelable("SUBJECT", subject)
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.TOPIC_LIST_SCREEN,
                    bundle
                )
            }
            Screen.SUBJECT_TRAINER_LIST_SCREEN -> {
                val bundle = Bundle()
                val subject = params["SUBJECT"]
                if (subject != null && subject is Subject) {
                    bundle.putParcelable("SUBJECT", subject)
                }
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.SUBJECT_TRAINER_LIST_SCREEN,
                    bundle
                )
            }
            Screen.TOPIC_SCREEN -> {
                val bundle = Bundle()
                val subject = params["SUBJECT"]
                if (subject != null && subject is Subject)
                    bundle.putParcelable("SUBJECT", subject)

                val topic = params["TOPIC"]
                if (topic != null && topic is Topic)
                    bundle.putParcelable("TOPIC", topic)
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.TOPIC_SCREEN,
                    bundle
                )
            }
            // This screen takes no extras, so params are not read.
            Screen.TRAINER_LIST_SCREEN -> {
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.TRAINER_LIST_SCREEN
                )
            }
            Screen.TRAINER_SCREEN -> {
                val trainer = params["TRAINER"]
                val bundle = Bundle()
                if (trainer != null && trainer is Trainer) {
                    bundle.putParcelable("TRAINER", trainer)
                }
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.TRAINER_SCREEN,
                    bundle
                )
            }
            Screen.DIAGNOSTIC_LIST_SCREEN -> {
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.DIAGNOSTIC_LIST_SCREEN
                )
            }
            Screen.DIAGNOSTIC_SCREEN -> {
                val bundle = Bundle()
                val diagnosticId = params["DIAGNOSTIC"]
                if (diagnosticId != null && diagnosticId is Diagnostic) {
                    bundle.putParcelable("DIAGNOSTIC", diagnosticId)
                }
                // the container id is left at its default here
                deepLinkNavigator.navigate(
                    screen = Screen.DIAGNOSTIC_SCREEN,
                    extras = bundle
                )
            }
            Screen.VIDEO_LIST_SCREEN -> {
                val bundle = Bundle()
                val trainerEnabledKey = params["IS_TRAINERS_ENABLED"]
                if (trainerEnabledKey != null && trainerEnabledKey is Boolean)
                    bundle.putBoolean("IS_TRAINERS_ENABLED", trainerEnabledKey)

                val subject = params["SUBJECT"]
                if (subject != null && subject is Subject)
                    bundle.putParcelable("SUBJECT", subject)
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.VIDEO_LIST_SCREEN,
                    bundle
                )
            }
            Screen.VIDEO_SCREEN -> {
                val bundle = Bundle()
                val video = params["VIDEO_MODEL"]
                if (video != null && video is VideoModel) {
                    bundle.putParcelable("VIDEO_MODEL", video)
                }
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.VIDEO_SCREEN,
                    bundle
                )
            }
            Screen.PAYMENT_SCREEN -> {
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.PAYMENT_SCREEN
                )
            }
            Screen.PROFILE_SCREEN -> {
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.PROFILE_SCREEN
                )
            }
            Screen.GIFT_SCREEN -> {
                deepLinkNavigator.navigate(
                    containerViewId,
                    Screen.GIFT_SCREEN
                )
            }
            // NONE ends the walk: reset clears the state and fires onCompleted.
            Screen.NONE -> reset()
            else -> {}
        }
    }

    /**
     * The order matters here. Link and params are cleared before onCompleted runs, so a listener
     * that checks isAvailable sees false.
     */
    private fun reset() {
        onLoadingChanged?.invoke(false)
        deepLinkLoader.reset()
        params.clear()
        currentLink = null
        onCompleted?.invoke()
    }

    /**
     * Returns null when no link is held or the link has no campaignCode param.
     */
    override fun getLastMessage(): String? = currentLink?.params?.get("campaignCode")

    override fun isAvailable(): Boolean = currentLink != null

    /**
     * Only stores the listener, replacing any earlier one; passing null stops the loading updates.
     */
    override fun checkAccess(listener: ((Boolean) -> Unit)?) {
        onLoadingChanged = listener
    }

    /**
     * Only stores the callback, replacing any earlier one; it runs at the end of each reset.
     */
    override fun runWhenReady(play: (() -> Unit)?) {
        onCompleted = play
    }
}
