/*
 * Serves the learning screens by delegating to the learning, trainer and banner repositories and
 * shaping their results. Several lists are sorted by number, subjects and sections are filtered by
 * access, and progress writes are either subscribed here or returned as Completables. Methods that
 * add a map to a repository stream do nothing until the caller subscribes. The unchecked casts are
 * needed because the mapper enums are Function<Any, Any>.
 */
package app.learning2

import app.callbacks.ResultMapper
import app.deeplink2.SubjectsMapper
import app.deeplink2.ValueMapper
import app.repository.BannerRepository
import app.repository.LearningRepository
import app.repository.TrainerRepository
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.asyncCompletable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.learning.ProgressRequest
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer

class LearningInteractorImpl @Inject constructor(
    private val learningRepository: LearningRepository,
    private val trainersRepository: TrainerRepository,
    private val subjectBannersInteractor: BannerRepository,
    private val filterTestSections: FilterTestSections,
    internal val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
) : LearningInteractor {

    @Suppress("UNCHECKED_CAST")
    override fun getAllVideos(): Single<List<VideoModel>> {
        // The cast is unchecked at runtime because of erasure. If a mapper returns another type,
        // the failure only shows where the list elements are read.
        return learningRepository
            .getVideos()
            .map(ResultMapper.SORT_VIDEOS) as Single<List<VideoModel>>
    }

    /**
     * Sorting runs before hidden subjects are dropped: test content (access 3) while test
     * content is not allowed. filter keeps the sorted order.
     */
    override fun getSubjects(): Single<List<Subject>> {
        // After sorting, a subject with access 3 survives only if checkAccess accepts it. Subjects
        // with any other access value always pass.
        return learningRepository
            .getSubjects()
            .map(SubjectsMapper.SORT_MAPPER)
            .map { subjects ->
                @Suppress("UNCHECKED_CAST")
                (subjects as List<Subject>).filter { it.access != 3 || userSubscriptionLevelInteractor.checkAccess(it, it.access) }
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSections(uuid: String, forceRefresh: Boolean): Single<List<Section>> {
        // Filtering runs before sorting, so the sort mapper only sees sections whose topics were
        // already filtered. forceRefresh goes to the repository unchanged.
        return learningRepository
            .getSections(uuid, forceRefresh)
            .map(filterTestSections::filterSections)
            .map(ValueMapper.SORT_MAPPER) as Single<List<Section>>
    }

    override fun getSubjectVideos(subjectUuid: String): Single<List<VideoModel>> {
        // sortedBy is stable, so videos with equal numbers keep the repository order.
        return learningRepository
            .getSubjectVideos(subjectUuid)
            .map { videos -> videos.sortedBy { it.number } }
    }

    override fun saveProgress(uuid: String, progress: Float) {
        val progressRequest = ProgressRequest(progress)
        // The Disposable is discarded, so the caller cannot wait for or cancel the write. The
        // empty subscribe also gives it no error handler.
        learningRepository.saveProgress(uuid, progressRequest).asyncCompletable().subscribe()
    }

    @Suppress("UNCHECKED_CAST")
    override fun searchTopics(subjectUuid: String, query: String): Single<List<Topic>> {
        return learningRepository
            .getTopics(subjectUuid, query)
            .map(TopicsMapper.SORT_TOPICS) as Single<List<Topic>>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTopicVideos(topicUuid: String): Single<List<VideoModel>> {
        return learningRepository
            .getTopicVideos(topicUuid)
            .map(VideosMapper.SORT_VIDEOS) as Single<List<VideoModel>>
    }

    override fun dropCache(): Completable {
        // The trainer reset runs only after syncLearning completes. If the sync errors, andThen
        // skips the reset and the error reaches the subscriber.
        return learningRepository.syncLearning()
            .andThen(trainersRepository.resetTrainer())
    }

    override fun trackProgress(uuid: String, progress: Float): Disposable {
        val progressRequest = ProgressRequest(progress)
        // Works like saveProgress but for subject progress, and it returns the Disposable so the
        // caller can cancel the write.
        return learningRepository.saveSubjectProgress(uuid, progressRequest).asyncCompletable()
            .subscribe()
    }

    override fun getSubjectStatistic(uuid: String): Single<SubjectStatistic> {
        return learningRepository.getSubjectStatistic(uuid)
    }

    override fun getSubjectBanner(subjectUuid: String): Single<SubjectBanner?> {
        return subjectBannersInteractor.getSubjectBanner(subjectUuid)
    }

    override fun clearSubjectBannersCache(): Completable {
        return subjectBannersInteractor.refreshBanners()
    }

    override fun resetTopicProgress(topicUuid: String): Completable {
        return learningRepository.resetSubject(topicUuid)
    }

    override fun getTrainers(subjectUuid: String): Single<List<Trainer>> {
        return trainersRepository.getTrainers(0, 999, subjectUuid)
    }

    /** The topic's progress is saved at depth 0; the server keeps the highest depth it was sent. */
    override fun loadCompletion(topicUuid: String): Completable {
        // Unlike saveProgress, this returns the save as a Completable without subscribing, so
        // nothing is sent until the caller subscribes.
        return learningRepository.saveProgress(topicUuid, ProgressRequest(0f))
    }
}
