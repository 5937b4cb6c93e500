/*
 * Adapts RxJava callbacks to several unrelated owners, choosing the behaviour by the variant
 * number fixed at construction. As a Consumer, accept either builds a gift and fires an optional
 * callback, stores subscription levels and completes a waiting Single, sends a log file to the
 * view, or passes an error to the report-problem presenter. As a Function, apply either validates
 * in-app message content into a Maybe of a triggered message, or runs rule E against the
 * rate-dialog timing and session counters. Every branch casts owner, argument and the incoming
 * value to the types its variant expects.
 */
package app.callbacks

import android.text.TextUtils
import messages.MessageType
import app.gift2.GiftManager
import app.report.ReportProblemResultHandler
import app.rateapp2.RateDialogInteractor
import java.io.File
import java.util.concurrent.TimeUnit
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState
import ru.ixviza.androidapp.model.domain.rateapp.rule.orDefault
import ru.ixviza.androidapp.presentation.screens.logs.LogsPresenter
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemPresenter
import app.subscription.SubscriptionInteractor
import c7.c1_2

/**
 * The three fields are only read, never changed, so one instance always takes the same branch; a
 * wrong owner, argument or input type for that variant surfaces as a ClassCastException at the
 * first cast.
 */
class CallbackRouter(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val variant: Int,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {

    /**
     * Variants 0, 1 and 2 have their own branches, and any other number falls to the
     * report-problem branch, so an unlisted variant is handled as an error rather than ignored.
     */
    override fun accept(value: Any?) {
        when (variant) {
            0 -> {
                val self = owner as GiftManager
                val callback = argument as (() -> Any?)?
                val data = value as Pair<*, *>
                self.initGift(data.first as GiftConfig, data.second as GiftModel)
                // The callback runs only after initGift has left a non-null gift; a null callback
                // or an absent gift silently skips it.
                if (self.gift != null && callback != null) {
                    callback.invoke()
                }
            }
            1 -> {
                val self = owner as SubscriptionInteractor
                val emitter = argument as io.reactivex.SingleEmitter<*>
                val userLevels = value as UserSubscriptionLevelsModel
                // Only a level that is both a SUBSCRIPTION purchase and active counts, and the
                // first such level in list order wins; when none qualifies, the elvis fallback
                // passes an empty string as the expiry.
                val activeSubscription = userLevels.data.firstOrNull { level ->
                    level.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION && level.isActive
                }
                self.setSubscriptionExpiresAt
                    .onMessage(activeSubscription?.expiredAt ?: "")
                // The levels are saved before getActiveSubscription is called, so that check runs
                // against the levels just received.
                self.userSubscriptionLevelInteractor
                    .saveSubscriptionLevels(userLevels)
                // The premium dialog becomes due again once an active subscription is stored; a user
                // without one resets nothing.
                if (self.userSubscriptionLevelInteractor
                        .getActiveSubscription() != null
                ) {
                    self.subscriptionDialogsInteractor
                        .resetDialogs(app.payment.config.SubscriptionType.PREMIUM)
                }
                // Loading is cleared on every pass through this branch, whether or not the dialogs
                // were reset.
                self.subscriptionDialogsInteractor
                    .setLoading(false)
                @Suppress("UNCHECKED_CAST")
                val singleEmitter = emitter as io.reactivex.SingleEmitter<Boolean>
                // The emitter always receives true here; the isDisposed check skips the emission
                // once the downstream has gone away.
                if (!singleEmitter.isDisposed) {
                    singleEmitter
                        .onSuccess(true)
                }
            }
            2 -> {
                val self = owner as LogsPresenter
                val logFile = argument as File
                val text = value as String
                self.viewState
                    .sendLogsFile(logFile, text)
            }
            else -> {
                // The error is handled with a ReportProblemResultHandler built from this presenter
                // and the report held in argument.
                val self = owner as ReportProblemPresenter
                val report = argument as GeneralReport
                val error = value as Throwable
                self.handleError(error, ReportProblemResultHandler(self, report))
            }
        }
    }

    /**
     * Variant 0 turns the content into an in-app message, or into an empty Maybe when the content cannot
     * be shown. Other variants apply ruleE to the incoming display state.
     */
    override fun apply(input: Any): Any? {
        when (variant) {
            0 -> {
                // The owner supplies the executor used for experiment payloads, and the argument
                // is the event name attached to the resulting message.
                val streamManager = owner as c1_2
                val triggeringEvent = argument as String
                val content = input as l8.b_2
                val campaignId: String?
                val campaignName: String?
                // Only two payload kinds carry campaign data; any other kind yields no message.
                if (p.b_2.a(content.F(), 1)) {
                    // Kind 1 takes the campaign id and name from one nested object; kind 2 takes
                    // them from another and may also forward an experiment payload.
                    campaignId = content.I().C()
                    campaignName = content.I().D()
                } else {
                    if (!p.b_2.a(content.F(), 2)) {
                        return io.reactivex.Maybe.empty<Any>()
                    }
                    campaignId = content.D().C()
                    campaignName = content.D().D()
                    // The same flag is recorded as isTestMessage below, so only non-test kind-2
                    // content schedules a SwitchRunnable with variant 4 on the handler's executor;
                    // test content skips it.
                    if (!content.E()) {
                        val experimentHandler = streamManager.l
                        val experimentPayload = content.D().G()
                        experimentHandler.b.execute(app.tasks.SwitchRunnable(experimentHandler, experimentPayload, 4))
                    }
                }
                val messageContent = content.B()
                val isTestMessage = content.E()
                val data: Map<String, String> = content.C()
                // Each requireNonNull throws a NullPointerException with its own message, and
                // inside an RxJava operator that exception reaches the subscriber as onError
                // instead of a Maybe.
                java.util.Objects.requireNonNull(messageContent, "FirebaseInAppMessaging content cannot be null.")
                java.util.Objects.requireNonNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.")
                java.util.Objects.requireNonNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.")
                c0.q_2.k("Decoding message: " + messageContent.toString())
                // This metadata is shared by the four supported message types; the unsupported
                // branch builds its own copy from the same three values.
                val campaignMetadata = inappmodel.CampaignMetadata(campaignId, campaignName, isTestMessage)
                // The index chooses the message shape, as the error texts show: 0 banner, 1 modal,
                // 2 image-only, 3 card, and any other value becomes an UNSUPPORTED message that is
                // dropped at the end.
                val inAppMessage: inappmodel.InAppMessage = when (p.b_2.b(messageContent.F())) {
                    0 -> {
                        val banner = messageContent.B()
                        // An empty background color becomes null here and is rejected after the
                        // title check, so a banner needs a title and a color while body, image and
                        // action stay optional.
                        val backgroundColor = if (!TextUtils.isEmpty(banner.C())) {
                            banner.C()
                        } else {
                            null
                        }
                        // An empty image URL means no image rather than an error, so a banner
                        // without a picture is still accepted.
                        val imageData = if (!TextUtils.isEmpty(banner.F())) {
                            var imageUrl: String? = banner.F()
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw IllegalArgumentException("ImageData model must have an imageUrl")
                            }
                            g7.g_2(imageUrl)
                        } else {
                            null
                        }
                        // Each optional part is built only when its presence flag is set;
                        // otherwise it stays null.
                        val action = if (banner.H()) g7.l_2.a(banner.B()).a() else null
                        val bannerBody = if (banner.I()) g7.l_2.c(banner.D()) else null
                        val bannerTitle = if (banner.J()) g7.l_2.c(banner.G()) else null
                        // The checks run in this order, so a banner missing both its title and its
                        // color reports the missing title.
                        if (bannerTitle == null) {
                            throw IllegalArgumentException("Banner model must have a title")
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw IllegalArgumentException("Banner model must have a background color")
                        }
                        g7.c_2(
                            campaignMetadata,
                            bannerTitle,
                            bannerBody,
                            imageData,
                            action,
                            backgroundColor,
                            data,
                            null
                        )
                    }
                    1 -> {
                        val modal = messageContent.G()
                        val backgroundColor = if (!TextUtils.isEmpty(modal.D())) {
                            modal.D()
                        } else {
                            null
                        }
                        val imageData = if (!TextUtils.isEmpty(modal.G())) {
                            var imageUrl: String? = modal.G()
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw IllegalArgumentException("ImageData model must have an imageUrl")
                            }
                            g7.g_2(imageUrl)
                        } else {
                            null
                        }
                        // Unlike the banner, the modal action is built from two source fields, and
                        // if present it must carry a button.
                        val action = if (modal.I()) g7.l_2.b(modal.B(), modal.C()) else null
                        val messageBody = if (modal.J()) g7.l_2.c(modal.E()) else null
                        val messageTitle = if (modal.K()) g7.l_2.c(modal.H()) else null
                        if (messageTitle == null) {
                            throw IllegalArgumentException("Modal model must have a title")
                        }
                        if (action != null && action.button == null) {
                            throw IllegalArgumentException("Modal model action must be null or have a button")
                        }
                        // The order of checks is title, then action button, then background color;
                        // the first one that fails is the message reported.
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw IllegalArgumentException("Modal model must have a background color")
                        }
                        g7.j(
                            campaignMetadata,
                            messageTitle,
                            messageBody,
                            imageData,
                            action,
                            backgroundColor,
                            data,
                            null
                        )
                    }
                    2 -> {
                        val imageOnly = messageContent.E()
                        // The image is optional while parsing, but the check below makes it
                        // required for this type; the action remains optional.
                        val imageData = if (!TextUtils.isEmpty(imageOnly.D())) {
                            var imageUrl: String? = imageOnly.D()
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw IllegalArgumentException("ImageData model must have an imageUrl")
                            }
                            g7.g_2(imageUrl)
                        } else {
                            null
                        }
                        val action = if (imageOnly.E()) g7.l_2.a(imageOnly.B()).a() else null
                        if (imageData == null) {
                            throw IllegalArgumentException("ImageOnly model must have image data")
                        }
                        g7.h_2(
                            campaignMetadata,
                            imageData,
                            action,
                            data,
                            null
                        )
                    }
                    3 -> {
                        val card = messageContent.C()
                        val messageTitle = if (card.Q()) g7.l_2.c(card.K()) else null
                        val messageBody = if (card.L()) g7.l_2.c(card.C()) else null
                        val backgroundColor = if (!TextUtils.isEmpty(card.B())) {
                            card.B()
                        } else {
                            null
                        }
                        // The primary action is built when either of its two flags is set, so
                        // content with only one of them still yields an action, which must then
                        // have a button.
                        val primaryAction = if (!card.M() && !card.N()) {
                            null
                        } else {
                            g7.l_2.b(card.G(), card.H())
                        }
                        // The secondary action follows the same two-flag rule but may be absent;
                        // if present it must carry a button.
                        val secondaryAction = if (!card.O() && !card.P()) {
                            null
                        } else {
                            g7.l_2.b(card.I(), card.J())
                        }
                        val portraitImageData = if (!TextUtils.isEmpty(card.F())) {
                            var imageUrl: String? = card.F()
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw IllegalArgumentException("ImageData model must have an imageUrl")
                            }
                            g7.g_2(imageUrl)
                        } else {
                            null
                        }
                        val landscapeImageData = if (!TextUtils.isEmpty(card.E())) {
                            var imageUrl: String? = card.E()
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw IllegalArgumentException("ImageData model must have an imageUrl")
                            }
                            g7.g_2(imageUrl)
                        } else {
                            null
                        }
                        // Card checks run in the order primary action, its button, secondary
                        // button, title, image, color. For example, a card lacking both a primary
                        // action and a title is rejected for the missing primary action.
                        if (primaryAction == null) {
                            throw IllegalArgumentException("Card model must have a primary action")
                        }
                        if (primaryAction.button == null) {
                            throw IllegalArgumentException("Card model must have a primary action button")
                        }
                        if ((secondaryAction != null) && (secondaryAction.button == null)) {
                            throw IllegalArgumentException("Card model secondary action must be null or have a button")
                        }
                        if (messageTitle == null) {
                            throw IllegalArgumentException("Card model must have a title")
                        }
                        // One image of either orientation is enough; only a card with neither is
                        // rejected.
                        if (portraitImageData == null && landscapeImageData == null) {
                            throw IllegalArgumentException("Card model must have at least one image")
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw IllegalArgumentException("Card model must have a background color")
                        }
                        g7.f_2(
                            campaignMetadata,
                            messageTitle,
                            messageBody,
                            portraitImageData,
                            landscapeImageData,
                            backgroundColor,
                            primaryAction,
                            secondaryAction,
                            data,
                            null
                        )
                    }
                    else -> g7.k_2(
                        inappmodel.CampaignMetadata(campaignId, campaignName, isTestMessage),
                        MessageType.UNSUPPORTED,
                        data
                    )
                }
                // An UNSUPPORTED message ends as an empty Maybe, so an unknown shape is skipped
                // rather than failing the stream; any other message is emitted once, paired with
                // the triggering event name.
                return if (inAppMessage.messageType == MessageType.UNSUPPORTED) {
                    io.reactivex.Maybe.empty<Any>()
                } else {
                    io.reactivex.Maybe.just(g7.TriggeredInAppMessage(inAppMessage, triggeringEvent))
                }
            }
            else -> {
                // Rule E starts from the display state passed in as argument and returns it
                // unchanged unless the rule matches.
                val self = owner as RateDialogInteractor
                var state = argument as RateDialogDisplayState
                val config = input as RateConfig
                val ruleE = config.ruleE
                // A zero threshold for either hours or sessions ends the run block with false at
                // once, so zero disables rule E even if the other threshold would match; a null
                // threshold only makes its own part false.
                val matched = run {
                    val hoursPopupVisibleMatches = if (ruleE.hoursPopupVisible != null) {
                        if (ruleE.hoursPopupVisible == 0) {
                            return@run false
                        }
                        // After a dialog that was shown and interacted with, time is counted from
                        // the last rating; otherwise it is counted from the last show, and a
                        // never-shown dialog counts as zero elapsed time.
                        val interactionState = self.rateInteractionStateInteractor.getState()
                        val delta: Long
                        if (interactionState.isShowing &&
                            interactionState.isInteracted
                        ) {
                            app.logging.a_2.a.a("RuleE: Already interacted")
                            delta = self.timeSinceLastRate()
                        } else {
                            val log = app.logging.a_2.a
                            log.a("Not interacted yet")
                            val lastShowTime = self.rateShowTimestampInteractor
                                .getTimestamp()
                            // A stored timestamp of 0 marks a dialog that was never shown; a zero
                            // delta then passes only a threshold of zero or less, and zero has
                            // already ended the block.
                            delta = if (lastShowTime == 0L) {
                                log.a("Rate dialog was never shown")
                                0L
                            } else {
                                System.currentTimeMillis() - lastShowTime
                            }
                        }
                        // Elapsed time is measured in hours, or in minutes when the hour scale is off.
                        val timeDiff = if (self.isProductionHost()) {
                            // For example, a delta of 7,200,000 ms gives 2 on the hour scale and
                            // 120 on the minute scale, so a threshold of 3 fails in hours but
                            // passes in minutes.
                            TimeUnit.MILLISECONDS.toHours(delta)
                        } else {
                            TimeUnit.MILLISECONDS.toMinutes(delta)
                        }
                        app.logging.a_2.a.a("RuleE Rate dialog showing time diff = $timeDiff")
                        timeDiff >= ruleE.hoursPopupVisible!!
                    } else {
                        false
                    }
                    val sessionPopupVisibleMatches = if (ruleE.sessionPopupVisible != null) {
                        if (ruleE.sessionPopupVisible == 0) {
                            return@run false
                        }
                        // The session part compares the sessions counted since the last show with
                        // the threshold; for example, 5 sessions against a threshold of 4 matches.
                        val count = self.rateShowSessionCountDeltaInteractor.count
                        app.logging.a_2.a.a("RuleE Rate show session count delta = $count")
                        count >= ruleE.sessionPopupVisible!!
                    } else {
                        false
                    }
                    app.logging.a_2.a.j("Check RuleE: hoursPopupVisibleMatches = $hoursPopupVisibleMatches, sessionPopupVisibleMatches = $sessionPopupVisibleMatches")
                    // The two results are combined by the configured operator, or by the default
                    // from orDefault when none is configured.
                    val condition = ruleE.operator.orDefault()
                        .meetCondition(hoursPopupVisibleMatches, sessionPopupVisibleMatches)
                    // The rule name is recorded only when the rule matches, so an earlier value
                    // stays in place otherwise.
                    if (condition) {
                        self.matchedRuleName = "ruleE"
                    }
                    condition
                }
                // A match resets the show counters, saves the dismissed counterpart of the current
                // interaction state and forces the result to NONE, so rule E hides the dialog
                // rather than showing it.
                if (matched) {
                    self.clearRateShowCounters
                        .reset()
                    // Each interaction state has its own dismissed counterpart, and NONE maps the
                    // same way as NOT_INTERACTED; any other state, such as one already dismissed,
                    // maps to null and nothing is saved.
                    val newState: RateInteractionState? = when (self.rateInteractionStateInteractor.getState()) {
                        RateInteractionState.NOT_INTERACTED,
                        RateInteractionState.NONE -> RateInteractionState.NOT_INTERACTED_DISMISSED
                        RateInteractionState.DONT_LIKE -> RateInteractionState.DONT_LIKE_NOT_INTERACTED_DISMISSED
                        RateInteractionState.LIKE -> RateInteractionState.LIKE_NOT_INTERACTED_DISMISSED
                        else -> null
                    }
                    app.logging.a_2.a.a("New dismissed state: $newState")
                    if (newState != null) {
                        self.setRateInteractionState
                            .saveState(newState, false)
                    }
                    state = RateDialogDisplayState.NONE
                }
                return state
            }
        }
    }
}
