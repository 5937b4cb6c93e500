/*
 * Decides whether the current user may open subjects, topics, videos, diagnostics and trainers,
 * and summarizes their subscription state from subscription levels held in a cache. Every query
 * reads the level list fresh through data(), so results change as soon as saveSubscriptionLevels
 * writes the store. A missing list makes each check return false, null or an empty collection.
 * Per-item checks go through checkAccess, which maps an item's integer access value to a kind and,
 * for one kind, defers to hasSubjectAccess.
 */
package app.subscription

import access.AccessModeMapper
import android.support.v4.media.session.d_2
import app.cache.SubscriptionLevelsStore
import app.payment.config.SubscriptionType
import app.settings.flags.IsTestContentAllowed
import app.util2.parseUtcDate
import java.util.Date
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

/**
 * Implements UserSubscriptionLevelInteractor over the shared level store; the test-content flag is
 * read only for access kind 2 in checkAccess.
 */
class SubscriptionAccessChecker(
    private val userSubscriptionLevelCache: SubscriptionLevelsStore,
    private val isTestContentAllowed: IsTestContentAllowed
) : UserSubscriptionLevelInteractor {

    /**
     * Single read point for levels; null means nothing is cached, which callers treat as having no
     * subscription.
     */
    private fun data(): List<UserSubscriptionLevelModel>? {
        return userSubscriptionLevelCache.getCached()?.data
    }

    /**
     * The four item checks differ only in where the subject and access value come from; all of
     * them defer to checkAccess.
     */
    override fun isVideoAvailable(videoModel: VideoModel): Boolean =
        checkAccess(videoModel.subject, videoModel.access)

    override fun isSectionAvailable(subject: Subject?, section: Section): Boolean =
        checkAccess(subject, section.access)

    override fun isDiagnosticAvailable(diagnostic: Diagnostic): Boolean =
        checkAccess(diagnostic.subject, diagnostic.access)

    override fun isTrainerAvailable(trainer: Trainer): Boolean =
        checkAccess(trainer.subject, trainer.access)

    override fun hasAllSubjectsPackage(): Boolean {
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.any { it.isActive && it.subjectPackage == SubjectPackageIdType.ALL_SUBJECTS }
    }

    /**
     * A null subject returns false, but beyond that the subject plays no part: any active trial
     * yields true.
     */
    override fun hasActiveTrialForSubject(subject: Subject?): Boolean {
        if (subject == null) return false
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.any { it.type == UserSubscriptionLevelType.TRIAL && it.isActive }
    }

    /**
     * Unlike hasSubjectAccess, an active trial does not count here; only active premium levels are
     * checked, and one with null or empty items covers every subject.
     */
    override fun isSubjectAvailable(subject: Subject?): Boolean {
        if (subject == null) return false
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.filter { it.type == UserSubscriptionLevelType.PREMIUM && it.isActive }
            .any { it.items.isNullOrEmpty() || subject.code in it.items }
    }

    override fun isSubjectAccessible(subject: Subject?): Boolean {
        if (subject == null) return false
        // An access value of 2 grants the subject outright without reading the cache; any other
        // value requires hasSubjectAccess.
        if (subject.access == 2) {
            return true
        }
        return hasSubjectAccess(subject)
    }

    override fun isTopicAvailable(subject: Subject?, topic: Topic): Boolean {
        val isAccessEnabled = checkAccess(subject, topic.access)
        // Theory or videos must both exist and carry access value 2 or 4; e.g. theoryAccess 4 with
        // hasTheory false still passes when videosAccess is 2 and videos are present.
        val hasTheoryOrVideos =
            ((topic.theoryAccess == 2 || topic.theoryAccess == 4) && topic.hasTheory) ||
            ((topic.videosAccess == 2 || topic.videosAccess == 4) && topic.hasVideos())

        val videoResult = checkAccess(subject, topic.videosAccess)
        val theoryResult = checkAccess(subject, topic.theoryAccess)
        val tasksResult = checkAccess(subject, topic.tasksAccess)

        // All three parts must hold: topic-level access, visible content, and at least one of
        // videos, tasks or theory passing checkAccess.
        return isAccessEnabled && hasTheoryOrVideos && (videoResult || tasksResult || theoryResult)
    }

    override fun checkAccess(subject: Subject?, accessMode: Int?): Boolean {
        val modes = AccessModeMapper.getModes(4)
        // An access value matching no mode falls back to mode 4
        val mode = modes.find { accessMode == d_2.c(it) } ?: 0
        // Kind 0 denies, 1 grants, 2 follows the test-content flag and 3 requires subject access;
        // any other kind throws NoWhenBranchMatchedException instead of returning a value.
        return when (AccessModeMapper.getKind(if (mode != 0) mode else 4)) {
            0 -> false
            1 -> true
            2 -> isTestContentAllowed.isAllowed
            3 -> hasSubjectAccess(subject)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun hasSubjectAccess(subject: Subject?): Boolean {
        if (subject == null) return false
        val subscriptionLevels = data() ?: return false

        // An active trial grants every subject regardless of items and is checked first. Otherwise
        // an active premium level grants the subject when its items are null, empty or contain
        // subject.code; e.g. items ["math"] grants code "math" but not "physics".
        return when {
            subscriptionLevels.any {
                it.type == UserSubscriptionLevelType.TRIAL
                        && it.isActive
            } -> true


            subscriptionLevels.any {
                it.type == UserSubscriptionLevelType.PREMIUM
                        && it.isActive
            } -> subscriptionLevels
                .filter { it.type == UserSubscriptionLevelType.PREMIUM && it.isActive }
                .any { it.items.isNullOrEmpty() || subject.code in it.items }

            else -> false
        }
    }


    /**
     * Among active premium levels with source "qr", picks the one expiring latest. An unparseable
     * expiredAt counts as epoch 0, so it loses to any parseable date, and no match yields null.
     */
    override fun getLatestQrSubscription(): UserSubscriptionLevelModel? =
        data()
        ?.filter { (it.type == UserSubscriptionLevelType.PREMIUM && it.isActive && it.source == "qr") }
        ?.maxByOrNull { (it.expiredAt.parseUtcDate() ?: Date(0)).time }

    /**
     * Items come only from the first active premium subscription-type level, falling back to an
     * empty list when there is none or its items are null.
     */
    override fun getSubscriptionItems(): List<String> {
        return getActiveSubscription()?.items ?: emptyList()
    }

    /**
     * Takes the first matching level in cache order, so with several active subscription-type
     * premium levels the list order decides.
     */
    override fun getSubscriptionProductId(): String? {
        val subscriptionLevels = data() ?: return null
        return subscriptionLevels.firstOrNull {
            it.type == UserSubscriptionLevelType.PREMIUM &&
                    it.isActive &&
                    it.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION
        }?.productId
    }

    /**
     * Premium wins over trial; with neither, a null or empty list gives NONE and a non-empty list
     * gives FREEMIUM.
     */
    override fun getSubscriptionType(): SubscriptionType {
        if (hasPremium()) {
            return SubscriptionType.PREMIUM
        }

        if (hasTrial()) {
            return SubscriptionType.TRIAL
        }

        val subscriptionLevels = data() ?: return SubscriptionType.NONE
        if (subscriptionLevels.isEmpty()) {
            return SubscriptionType.NONE
        }
        if (subscriptionLevels.any { it.type == UserSubscriptionLevelType.PREMIUM && it.isActive }
            || subscriptionLevels.any { it.type == UserSubscriptionLevelType.TRIAL && it.isActive })
            return SubscriptionType.NONE

        return SubscriptionType.FREEMIUM
    }

    override fun hasOneTimePurchase(): Boolean {
        val subscriptionLevels = data() ?: return false
        // True when some active level is a non-subscription purchase and no active level has
        // another purchase type. E.g. one active one-time level plus an active subscription gives
        // false; inactive levels are ignored.
        return subscriptionLevels.any {
            it.purchaseType == UserSubscriptionLevelPurchaseType.NON_SUBSCRIPTION
            && it.isActive
        } && subscriptionLevels.none {
            it.purchaseType != UserSubscriptionLevelPurchaseType.NON_SUBSCRIPTION
            && it.isActive
        }
    }

    override fun hasPremiumAndTrial(): Boolean {
        return hasTrial() && hasPremium()
    }

    override fun hasActivePremium(): Boolean {
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.any { it.type == UserSubscriptionLevelType.PREMIUM && it.isActive }
    }

    /**
     * A single level must meet all four conditions at once; separate levels each meeting some of
     * them do not count.
     */
    override fun hasYearlyAllSubjectsPackage(): Boolean {
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.any { it.type == UserSubscriptionLevelType.PREMIUM
                && it.isActive
                && it.period == PeriodIdType.ONE_YEAR
                && it.subjectPackage == SubjectPackageIdType.ALL_SUBJECTS
        }
    }

    /**
     * Same test as hasActivePremium; used by getSubscriptionType and hasPremiumAndTrial.
     */
    fun hasPremium(): Boolean {
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.any { it.type == UserSubscriptionLevelType.PREMIUM && it.isActive }
    }

    fun hasTrial(): Boolean {
        val subscriptionLevels = data() ?: return false
        return subscriptionLevels.any { it.type == UserSubscriptionLevelType.TRIAL && it.isActive }
    }

    /**
     * Shared by getSubscriptionItems and getSubjectPackage, so both describe the same first active
     * premium subscription-type level; one-time premium purchases are not considered.
     */
    override fun getActiveSubscription(): UserSubscriptionLevelModel? {
        val subscriptionLevels = data() ?: return null
        return subscriptionLevels.firstOrNull {
            it.type == UserSubscriptionLevelType.PREMIUM &&
                    it.isActive &&
                    it.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION
        }
    }

    /**
     * Merges the items of all active one-time purchases; null items count as none and toSet drops
     * duplicates across levels.
     */
    override fun getOneTimePurchaseItems(): Set<String> {
        val subscriptionLevels = data() ?: return emptySet()
        return subscriptionLevels
            .filter {
                it.purchaseType == UserSubscriptionLevelPurchaseType.NON_SUBSCRIPTION && it.isActive
            }
            .flatMap { it.items.orEmpty() }
            .toSet()
    }

    override fun getSubjectPackage(): SubjectPackageIdType? {
        return getActiveSubscription()?.subjectPackage
    }

    /**
     * Writes to the store with false as the second argument; later queries see the new levels
     * because data() reads the cache on every call.
     */
    override fun saveSubscriptionLevels(userSubscriptionLevels: UserSubscriptionLevelsModel) {
        userSubscriptionLevelCache.update(userSubscriptionLevels, false)
    }

}
