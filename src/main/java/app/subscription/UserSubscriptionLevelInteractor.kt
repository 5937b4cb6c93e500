/*
 * Only the four video-list forms at the end have bodies. Each one forwards to a single abstract
 * method, so overriding that method changes both names at once, unless the default is also
 * overridden. Most queries take a nullable Subject and leave what null means to implementations.
 */
package app.subscription

import app.payment.config.SubscriptionType
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

/**
 * The user's subscription levels, as the server last reported them, and what they open: which
 * subjects, sections, topics, videos, trainers and diagnostics the user may use, and which kind
 * of subscription (none, freemium, trial, premium) the user holds.
 */
interface UserSubscriptionLevelInteractor {

    fun isVideoAvailable(videoModel: VideoModel): Boolean

    fun isSectionAvailable(subject: Subject?, section: Section): Boolean

    fun isDiagnosticAvailable(diagnostic: Diagnostic): Boolean

    fun isTrainerAvailable(trainer: Trainer): Boolean

    fun hasAllSubjectsPackage(): Boolean

    fun hasActiveTrialForSubject(subject: Subject?): Boolean

    fun isSubjectAvailable(subject: Subject?): Boolean

    fun isSubjectAccessible(subject: Subject?): Boolean

    fun isTopicAvailable(subject: Subject?, topic: Topic): Boolean

    /**
     * accessMode is nullable, and hasVideoAccess passes it through unchanged; its values are not
     * defined here.
     */
    fun checkAccess(subject: Subject?, accessMode: Int?): Boolean

    fun hasSubjectAccess(subject: Subject?): Boolean

    /**
     * This method and getActiveSubscription may both return null, so callers must handle an absent
     * level.
     */
    fun getLatestQrSubscription(): UserSubscriptionLevelModel?

    fun getSubscriptionItems(): List<String>

    fun getSubscriptionProductId(): String?

    fun getSubscriptionType(): SubscriptionType

    fun hasOneTimePurchase(): Boolean

    fun hasPremiumAndTrial(): Boolean

    fun hasActivePremium(): Boolean

    fun hasYearlyAllSubjectsPackage(): Boolean

    fun getActiveSubscription(): UserSubscriptionLevelModel?

    fun getOneTimePurchaseItems(): Set<String>

    /**
     * May return null; the result type is the remote config's SubjectPackageIdType.
     */
    fun getSubjectPackage(): SubjectPackageIdType?

    fun saveSubscriptionLevels(userSubscriptionLevels: UserSubscriptionLevelsModel)

    /** The video list's forms of [checkAccess], [isVideoAvailable], [isTopicAvailable] and [isSectionAvailable]. */
    fun hasVideoAccess(subject: Subject?, accessMode: Int?): Boolean = checkAccess(subject, accessMode)

    /**
     * An overload of the subject form above. Kotlin chooses by argument type, so a VideoModel
     * argument lands here.
     */
    fun hasVideoAccess(videoModel: VideoModel): Boolean = isVideoAvailable(videoModel)

    /**
     * Forwards the same way as the video forms: this and isTopicAvailable give one answer unless
     * this default is overridden.
     */
    fun hasTopicAccess(subject: Subject?, topic: Topic): Boolean = isTopicAvailable(subject, topic)

    /**
     * Likewise for sections; a null subject is forwarded unchanged.
     */
    fun hasSectionAccess(subject: Subject?, section: Section): Boolean = isSectionAvailable(subject, section)
}
