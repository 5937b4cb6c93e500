/*
 * Serves learning content from local DAOs where it can: videos, subjects, sections and subject
 * videos are read from the cache, and an empty cache is filled from MaximaApi on first read.
 * Statistics, topic searches and topic videos are fetched from the server on each call. Each
 * cached read follows the same path: query the DAO, fetch and map responses to entities when the
 * result is empty, store them with a blocking wait, then map the entities to domain models.
 * Construction clears every cached table through syncLearning, and getSubjects adds pinned-subject
 * flags taken from a remote config. Reports and progress writes pass straight to the API.
 */
package app.repository

import app.api.MaximaApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.banners.PinnedSubjectsConfigInteractor
import app.db.dao.SectionDao
import app.db.dao.VideoSubjectDao
import app.userclass.UserClassFromCacheInteractor
import app.util2.asyncCompletable
import app.util2.mapSingle
import ru.ixviza.androidapp.model.api.learning.ProgressRequest
import ru.ixviza.androidapp.model.api.learning.TopicsSearchRequest
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport
import ru.ixviza.androidapp.model.mappers.subject.OverallStatisticsResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SectionEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectStatisticResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.video.VideoEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.video.VideoResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.video.VideoResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.video.VideoResponseToSubjectEntityMapper
import ru.ixviza.androidapp.model.mappers.video.VideoSubjectEntityToModelMapper

class LearningRepository2(
    val maximaApi: MaximaApi,
    val learningDao: VideoSubjectDao,
    val subjectDao: SectionDao,
    private val mapperToVideoModel: VideoResponseToModelMapper,
    private val mapperToSubjectStatistic: SubjectStatisticResponseToModelMapper,
    private val mapperToTopic: TopicResponseToModelMapper,
    mapperToOverallStatistics: OverallStatisticsResponseToModelMapper,
    private val subjectResponseToEntityMapper: SubjectResponseToEntityMapper,
    private val subjectEntityToModelMapper: SubjectEntityToModelMapper,
    val videoResponseToSubjectEntityMapper: VideoResponseToSubjectEntityMapper,
    private val videoSubjectEntityToModelMapper: VideoSubjectEntityToModelMapper,
    val videoEntityToModelMapper: VideoEntityToModelMapper,
    private val videoResponseToEntityMapper: VideoResponseToEntityMapper,
    private val sectionResponseToEntityMapper: SectionResponseToEntityMapper,
    private val sectionEntityToModelMapper: SectionEntityToModelMapper,
    private val userClassFromCacheInteractor: UserClassFromCacheInteractor,
    private val pinnedSubjectsConfigInteractor: PinnedSubjectsConfigInteractor,
) : LearningRepository {

    init {
        // Clearing starts as soon as the repository is built. The returned Disposable is discarded
        // and no error handler is given, so this clearing cannot be cancelled or observed from
        // here.
        syncLearning().asyncCompletable().subscribe()
    }

    /**
     * Statistics are never cached; each call goes to the API and maps the response.
     */
    override fun getSubjectStatistic(uuid: String): Single<SubjectStatistic> =
        maximaApi.getSubjectStatistic(uuid).mapSingle(mapperToSubjectStatistic)

    override fun getVideos(): Single<List<VideoModel>> {
        // The DAO list decides the branch. An empty cache costs one server call, while a filled
        // one costs a second DAO query.
        val videosCache = learningDao.getVideos()
            .flatMap { videos ->
                // An empty cache is filled from the server
                if (videos.isEmpty()) {
                    // blockingAwait inside map holds the emitting thread until the insert
                    // finishes, so the entities are stored before they reach the model mapper. An
                    // insert error is thrown out of map and fails the Single.
                    maximaApi.getVideos().map { response ->
                        response.map { videoResponseToEntityMapper.transformValue(it) }
                            .also { learningDao.insertVideos(it).blockingAwait() }
                    }
                } else {
                    // The DAO is queried again here instead of reusing the list just read, and
                    // this fresh result is the one that gets mapped.
                    learningDao.getVideos()
                }
            }
            .map { entityList -> entityList.map { videoEntityToModelMapper.transformValue(it) } }
        return videosCache
    }

    override fun getSubjects(): Single<List<Subject>> {
        val subjectsCache = learningDao.getSubjects()
            .flatMap { subjects ->
                // An empty cache is filled from the server
                if (subjects.isEmpty()) {
                    // Same fill-on-empty path as getVideos; the stored subjects come back without
                    // pin flags, which are added below.
                    maximaApi.getSubjects().map { response ->
                        response.map { subjectResponseToEntityMapper.transformValue(it) }
                            .also { learningDao.insertSubjects(it).blockingAwait() }
                    }
                } else {
                    learningDao.getSubjects()
                }
            }
            .map { subjects -> subjects.map { subjectEntityToModelMapper.transformValue(it) } }
        // Only the list of pinned subject UUIDs is taken from the config.
        val config = pinnedSubjectsConfigInteractor.getConfig().map { it.pinnedSubjects }
        // zip waits for both sources and fails if either fails. Each subject is copied with
        // isPinned true exactly when its uuid is in the pinned list; for example, pinned [a] over
        // subjects a and b marks only a.
        return Single.zip(subjectsCache, config, BiFunction { subjects: List<Subject>, pinnedSubjects: List<String> ->
            subjects.map { subject -> subject.copy(isPinned = subject.uuid in pinnedSubjects) }
        })
    }

    /**
     * With forceRefresh the cached sections are ignored; the server list replaces the subject's
     * stored sections and is returned as is.
     */
    override fun getSections(uuid: String, forceRefresh: Boolean): Single<List<Section>> =
        subjectDao.getByUuidSubject(uuid)
            .flatMap { sections ->
                // Sections are reloaded from the server when forced or when nothing is cached
                if (sections.isEmpty() || forceRefresh) {
                    // Each server section is stamped with the requested subject uuid, so the later
                    // getByUuidSubject query finds it. andThen runs the delete before the insert,
                    // so the subject's stored set is replaced rather than appended to.
                    maximaApi.getSections(uuid).map { response ->
                        response.map { sectionResponseToEntityMapper.transformValue(it).copy(uuidSubject = uuid) }
                            .also { subjectDao.deleteByUuidSubject(uuid).andThen(subjectDao.insert(it)).blockingAwait() }
                    }
                } else {
                    // As in the other cached reads, a second query supplies the list that is
                    // mapped.
                    subjectDao.getByUuidSubject(uuid)
                }
            }
            .map { sections -> sections.map { sectionEntityToModelMapper.transformValue(it) } }

    /**
     * Subject videos are read from subjectDao by subjectUuid. An empty result triggers a server
     * fetch and storage with a blocking wait, and the stored entities are what gets mapped.
     */
    override fun getSubjectVideos(subjectUuid: String): Single<List<VideoModel>> =
        subjectDao.getVideoSubjects(subjectUuid)
            .flatMap { videos ->
                // An empty cache is filled from the server
                if (videos.isEmpty()) {
                    maximaApi.getVideoSubjects(subjectUuid).map { response ->
                        response.map { videoResponseToSubjectEntityMapper.transformValue(it) }
                            .also { subjectDao.insertVideoSubjects(it).blockingAwait() }
                    }
                } else {
                    subjectDao.getVideoSubjects(subjectUuid)
                }
            }
            .map { videos -> videos.map { videoEntity -> videoSubjectEntityToModelMapper.transformValue(videoEntity) } }

    /**
     * The search text is wrapped in a TopicsSearchRequest and sent to the server. The results are
     * mapped but not stored.
     */
    override fun getTopics(subjectUuid: String, query: String): Single<List<Topic>> {
        return maximaApi.getTopics(subjectUuid, TopicsSearchRequest(query)).map { topics -> topics.map { t -> mapperToTopic.transformValue(t) } }
    }

    /**
     * Topic videos go straight from the API responses to models without touching any DAO.
     */
    override fun getTopicVideos(topicUuid: String): Single<List<VideoModel>> {
        return maximaApi.getTopicVideos(topicUuid).map { videos -> videos.map { mapperToVideoModel.transformValue(it) } }
    }

    /**
     * mergeArray subscribes to all four deletions at once. It completes when all of them have
     * completed, or fails with the first error, so the order of deletion is not fixed.
     */
    override fun syncLearning(): Completable = Completable.mergeArray(
        *arrayOf(
            learningDao.deleteVideos(),
            learningDao.deleteSubjects(),
            subjectDao.deleteAll(),
            subjectDao.deleteVideoSubjects(),
        )
    )

    /**
     * This method and the progress and reset calls below pass straight through to MaximaApi, with
     * no local caching or mapping.
     */
    override fun sendReport(generalReport: GeneralReport): Completable {
        return maximaApi.sendReport(generalReport)
    }

    override fun saveProgress(uuid: String, progress: ProgressRequest): Completable {
        return maximaApi.saveProgress(uuid, progress)
    }

    override fun resetSubject(topicUuid: String): Completable {
        return maximaApi.resetSubject(topicUuid)
    }

    override fun saveSubjectProgress(uuid: String, progress: ProgressRequest): Completable {
        return maximaApi.saveSubjectProgress(uuid, progress)
    }
}
