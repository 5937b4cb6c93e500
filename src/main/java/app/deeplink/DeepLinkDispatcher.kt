/*
 * Turns a parsed deep link into an asynchronous data load. When invoked with true, it picks one
 * branch by the runtime type of `resolver`, reads the ids it needs from the resolver params and
 * starts an Rx load from the engine's repositories. Results and errors go to consumer objects that
 * are given the engine. If a required id is missing, the branch logs it and reports an internal
 * error to the engine. The branches form an if/else chain, so only the first matching type runs.
 * Invoking with false, or with a resolver type not listed, ends at once with an internal error or
 * a success.
 */
package app.deeplink

import app.deeplink2.DiagnosticRoute
import app.deeplink2.FreemiumDeepLink
import app.deeplink2.ScreenResolver
import app.deeplink2.SectionDeepLink
import app.deeplink2.SubjectDeepLink
import app.deeplink2.SubjectShortcutDeepLink
import app.deeplink2.TopicDeepLink
import app.deeplink2.TrainerRoute
import app.deeplink2.VideoDeepLink
import app.deeplink2.VideoRoute
import app.dispatch.ResultConsumer
import app.logging.AppLog
import ru.ixviza.androidapp.model.domain.deeplink.SubjectsAndSections
import ru.ixviza.androidapp.model.domain.deeplink.SubjectsAndVideos
import app.util2.asyncSingle
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.Single

/**
 * Обработчик диплинка: в зависимости от типа резолвера загружает нужные данные
 * через [DeepLinkEngine] и передает их дальше
 */
internal class DeepLinkDispatcher(
    private val engine: DeepLinkEngine,
    private val resolver: ScreenResolver?
) : (Boolean) -> Unit {

    /**
     * The `isUser` flag is the only gate: false skips every load, including the activation code.
     */
    override fun invoke(isUser: Boolean) {
        if (isUser) {
            // This check is separate from the type chain below, so an activation code is sent
            // alongside any branch. Completion is discarded, and only failures reach the consumer.
            resolver?.params?.get("activationCode")?.let { code ->
                engine.purchaseInteractor.activateQrCode(code)
                    .ignoreElement()
                    .subscribe(Functions.EMPTY_ACTION, QrActivationErrorConsumer(engine, 1))
            }

            if (resolver is SectionDeepLink) {
                // `getSubjectUuid` already logs and reports a missing id, so a null here just ends
                // the branch.
                engine.getSubjectUuid(resolver)?.let { uuid ->
                    engine.learningRepository.subjects
                        .asyncSingle()
                        .subscribe(ConsumerSingleObserver(DeepLinkCallbackConsumer(engine, uuid, 0), SubjectsErrorConsumer(engine, 0)))
                }
            } else if (resolver is TopicDeepLink) {
                // Both `subjects` and `getSections` must emit before the consumer gets the pair.
                // If either fails, only the error consumer runs.
                engine.getSubjectUuid(resolver)?.let { uuid ->
                    resolver.params?.get("topic")?.also { topic ->
                        Single.zip(
                            engine.learningRepository.subjects,
                            engine.learningRepository.getSections(uuid, false),
                            { subjects, sections -> SubjectsAndSections(subjects, sections) }
                        ).asyncSingle()
                            .subscribe(ConsumerSingleObserver(
                                SubjectsSectionsConsumer(engine, uuid, topic),
                                QrActivationErrorConsumer(engine, 0)
                            ))
                    } ?: let {
                        // The elvis branch runs only when the topic is absent, because `also`
                        // returns the non-null topic.
                        AppLog.rootTree.error("DeepLinkEngineError: Error topic uuid not found in deep link params")
                        engine.notifyError(DeepLinkError.INTERNAL)
                    }
                }
            } else if (resolver is TrainerRoute) {
                // The trainer id is taken as it stands and handed to the consumer along with the
                // loaded trainer list.
                resolver.params?.get("trainer")?.also { trainer ->
                    engine.trainersRepository.getTrainers(0, 999, "")
                        .asyncSingle()
                        .subscribe(ConsumerSingleObserver(DeepLinkCallbackConsumer(engine, trainer, 1), SubjectsErrorConsumer(engine, 1)))
                }
                    ?: let {
                        AppLog.rootTree.error("DeepLinkEngineError: Error trainer uuid not found in deep link params")
                        engine.notifyError(DeepLinkError.INTERNAL)
                    }
            } else if (resolver is VideoRoute) {
                // Unlike `VideoDeepLink`, this route needs only a video id and loads the whole
                // video list.
                engine.getVideoUuid(resolver)?.let { videoUuid ->
                    engine.learningRepository.videos
                        .asyncSingle()
                        .subscribe(ConsumerSingleObserver(TargetItemConsumer(engine, videoUuid, 1), DiagnosticsErrorConsumer(engine, 1)))
                }
            } else if (resolver is VideoDeepLink) {
                // The nesting means a missing subject id stops the branch before `getVideoUuid`
                // runs. A link missing both ids therefore reports only one error.
                engine.getSubjectUuid(resolver)?.let { subjectUuid ->
                    engine.getVideoUuid(resolver)?.let { videoUuid ->
                        Single.zip(
                            engine.learningRepository.subjects,
                            engine.learningRepository.getSubjectVideos(subjectUuid),
                            { subjects, videos -> SubjectsAndVideos(subjects, videos) }
                        ).asyncSingle()
                            .subscribe(ConsumerSingleObserver(SubjectsVideosConsumer(engine, subjectUuid, videoUuid), RetryErrorConsumer(engine, 1)))
                    }
                }
            } else if (resolver is DiagnosticRoute) {
                // Without a cached user class a warning is logged and an internal error is
                // reported to the engine.
                resolver.params?.get("diagnostic")
                    ?.also { diagnosticUuid ->
                        engine.userClassCache.cached?.uuid
                            ?.also { userClassUuid ->
                                engine.testRepository.getDiagnostics(userClassUuid)
                                    .asyncSingle()
                                    .subscribe(ConsumerSingleObserver(TargetItemConsumer(engine, diagnosticUuid, 0), DiagnosticsErrorConsumer(engine, 0)))
                            }
                            ?: let {
                                AppLog.rootTree.warn("No user cache to get classUUID from. Abort loading diagnostic list.")
                                engine.notifyError(DeepLinkError.INTERNAL)
                            }
                    }
                    ?: let {
                        AppLog.rootTree.error("DeepLinkEngineError: Error diagnostic uuid not found in deep link params")
                        engine.notifyError(DeepLinkError.INTERNAL)
                    }
            } else if (resolver is FreemiumDeepLink) {
                // No params are read; the load depends only on the freemium interactor.
                engine.freemiumClassesConfigInteractor.observeFreemium()
                    .asyncSingle()
                    .subscribe(ConsumerSingleObserver(ResultConsumer(engine, 2), RetryErrorConsumer(engine, 0)))
            } else if (resolver is SubjectShortcutDeepLink) {
                // Both subject branches share `loadSubject`, which itself checks the subject id.
                engine.loadSubject(resolver)
            } else if (resolver is SubjectDeepLink) {
                engine.loadSubject(resolver)
            } else {
                // A null resolver also ends here, because `is` checks fail for null. Success is
                // reported with whatever the engine holds pending.
                engine.notifySuccess()
            }
        } else {
            // This reports the same internal error that the missing-parameter branches report.
            engine.failInternal()
        }
    }
}
