package app.deeplink

import app.cache.UserClassStore
import deeplinkengine.DeepLinkEngineState
import app.deeplink2.ScreenResolver
import app.logging.AppLog
import app.repository.LearningRepository
import app.repository.TestRepository
import app.repository.TrainerRepository
import app.rx.ActionConsumer
import app.rx.SwitchConsumer
import app.subscription.SubscriptionContract
import app.subscription.UserSubscriptionLevelInteractor
import app.userclass.FreemiumClassesConfigInteractor
import app.userclass.UserClassListSource
import app.userclass.UserClassSaveSource
import app.util2.asyncSingle
import com.google.gson.Gson
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.VideoModel

/**
 * Объект, получающий данные для обработки диплинков
 */
class DeepLinkEngine(
    val learningRepository: LearningRepository,
    val trainersRepository: TrainerRepository,
    val testRepository: TestRepository,
    val userClassesInteractor: UserClassListSource,
    val updateUserClass: UserClassSaveSource,
    val userClassCache: UserClassStore,
    val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    val purchaseInteractor: SubscriptionContract,
    val gson: Gson,
    val freemiumClassesConfigInteractor: FreemiumClassesConfigInteractor,
) {
    /**
     * Holds objects found for the link under the same key names FragmentNavigator reads from its
     * extras. It is cleared after every success, error or cancel, so a later link never inherits
     * them.
     */
    var pendingParams: HashMap<String, Any>

    var onCancel: (() -> Unit)? = null
    var onSuccess: ((HashMap<String, Any>) -> Unit)? = null
    var onError: ((DeepLinkError) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    /**
     * Starts at 1, and only notifySuccess changes it (to 2). The error and cancel paths leave it
     * unchanged.
     */
    var state: Int

    init {
        pendingParams = hashMapOf()
        state = DeepLinkEngineState.INTDLE
    }

    /** Back to idle with nothing pending, so the next link loads again. */
    fun reset() {
        state = DeepLinkEngineState.INTDLE
        pendingParams.clear()
    }

    /**
     * UUID курса из параметров резолвера; если его нет, сообщается об ошибке
     */
    fun getSubjectUuid(resolver: ScreenResolver?): String? {
        // The error is reported here, so callers simply stop on null and must not notify again.
        return resolver?.params?.get("subject") ?: let {
            AppLog.rootTree.error("DeepLinkEngineError: Error subject uuid not found in deep link params")
            notifyError(DeepLinkError.INTERNAL)
            null
        }
    }

    /**
     * UUID видео из параметров резолвера; если его нет, сообщается об ошибке
     */
    fun getVideoUuid(resolver: ScreenResolver?): String? {
        return resolver?.params?.get("video") ?: let {
            AppLog.rootTree.error("DeepLinkEngineError: Error video uuid not found in deep link params")
            notifyError(DeepLinkError.INTERNAL)
            null
        }
    }

    /**
     * Находим курс по переданному UUID
     *
     * если курс доступен, значение переносится в pendingParams
     */
    fun findSubject(subjects: List<Subject>, uuid: String): Subject? {
        // With duplicate uuids the first match wins. A missing subject counts as an error.
        val subject = subjects.firstOrNull { it.uuid == uuid }
            ?: let {
                AppLog.rootTree.error("DeepLinkEngineError: Target subject not found")
                notifyError(DeepLinkError.INTERNAL)
                return null
            }
        // An unavailable subject cancels instead of failing, so listeners can tell "paid" apart
        // from "not found".
        return if (userSubscriptionLevelInteractor.isSubjectAccessible(subject)) {
            pendingParams["SUBJECT"] = subject
            subject
        } else {
            AppLog.rootTree.error("DeepLinkEngineError: Target subject is paid")
            notifyCancelled()
            null
        }
    }

    /**
     * Находим видео по переданному UUID
     *
     * если видео доступно, значение переносится в pendingParams
     */
    fun findVideo(videos: List<VideoModel>, uuid: String): VideoModel? {
        // Same rules as findSubject: the first match wins, a missing video is an error and an
        // unavailable one is a cancellation.
        val video = videos.firstOrNull { it.uuid == uuid }
            ?: let {
                AppLog.rootTree.error("DeepLinkEngineError: Target video not found")
                notifyError(DeepLinkError.INTERNAL)
                return null
            }
        return if (userSubscriptionLevelInteractor.isVideoAvailable(video)) {
            pendingParams["VIDEO_MODEL"] = video
            video
        } else {
            AppLog.rootTree.error("DeepLinkEngineError: Target video is paid")
            notifyCancelled()
            null
        }
    }

    fun loadSubject(resolver: ScreenResolver?) {
        // If the uuid is missing, getSubjectUuid has already notified and nothing is subscribed.
        getSubjectUuid(resolver)?.also { subjectUuid ->
            learningRepository.subjects
                .asyncSingle()
                .subscribe(ConsumerSingleObserver(ActionConsumer(this, subjectUuid, 1), SwitchConsumer(this, 3)))
        }
    }

    /**
     * Сообщает об отмене обработки диплинка и очищает накопленные параметры
     */
    fun notifyCancelled() {
        onCancel?.invoke()
        pendingParams.clear()
    }

    /**
     * Сообщает об ошибке при обработке диплинка и очищает накопленные параметры
     */
    fun notifyError(error: DeepLinkError) {
        onError?.invoke(error)
        pendingParams.clear()
    }

    /**
     * Сообщает об успешной обработке диплинка, передавая копию накопленных параметров
     */
    fun notifySuccess() {
        state = DeepLinkEngineState.LOADED
        // A copy is passed because the next line clears the map. Without it the listener would
        // receive an emptied map.
        onSuccess?.invoke(HashMap(pendingParams))
        pendingParams.clear()
    }

    /**
     * Сообщает о внутренней ошибке движка диплинков
     */
    fun failInternal() {
        notifyError(DeepLinkError.INTERNAL)
    }
}
