package app.repository

import app.api.MaximaApi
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
    private val maximaApi: MaximaApi,
    private val learningDao: VideoSubjectDao,
    private val subjectDao: SectionDao,
    private val mapperToVideoModel: VideoResponseToModelMapper,
    private val mapperToSubjectStatistic: SubjectStatisticResponseToModelMapper,
    private val mapperToTopic: TopicResponseToModelMapper,
    mapperToOverallStatistics: OverallStatisticsResponseToModelMapper,
    private val subjectResponseToEntityMapper: SubjectResponseToEntityMapper,
    private val subjectEntityToModelMapper: SubjectEntityToModelMapper,
    private val videoResponseToSubjectEntityMapper: VideoResponseToSubjectEntityMapper,
    private val videoSubjectEntityToModelMapper: VideoSubjectEntityToModelMapper,
    private val videoEntityToModelMapper: VideoEntityToModelMapper,
    private val videoResponseToEntityMapper: VideoResponseToEntityMapper,
    private val sectionResponseToEntityMapper: SectionResponseToEntityMapper,
    private val sectionEntityToModelMapper: SectionEntityToModelMapper,
    private val userClassFromCacheInteractor: UserClassFromCacheInteractor,
    private val pinnedSubjectsConfigInteractor: PinnedSubjectsConfigInteractor,
) : LearningRepository {

    /**
     * Every new repository starts by clearing all four learning caches, so the getters below
     * refill them from the server on first use.
     */
    init {
        syncLearning().asyncCompletable().p()
    }

    override fun getSubjectStatistic(uuid: String): da.v_2<SubjectStatistic> =
        mapSingle(maximaApi.getSubjectStatistic(uuid), mapperToSubjectStatistic)

    override fun getVideos(): da.v_2<List<VideoModel>> {
        // When the cache is empty, the server list is stored and that same list is returned
        // without reading the database back. Otherwise the DAO is queried a second time.
        val videosCache = learningDao.getVideos()
            .j { videos ->
                // An empty cache is filled from the server
                if (videos.isEmpty()) {
                    maximaApi.getVideos().n { response ->
                        response.map { videoResponseToEntityMapper.transformValue(it) }
                            .also { learningDao.insertVideos(it) }
                    }
                } else {
                    // A fresh query is issued here instead of reusing the list already passed to
                    // this lambda.
                    learningDao.getVideos()
                }
            }
            .n { entityList -> entityList.map { videoEntityToModelMapper.transformValue(it) } }
        return videosCache
    }

    /**
     * Subjects are cached like videos, but the pinned flag is never stored. It is recomputed on
     * each call from the current pinned-subjects config.
     */
    override fun getSubjects(): da.v_2<List<Subject>> {
        val subjectsCache = learningDao.getSubjects()
            .j { subjects ->
                // An empty cache is filled from the server
                if (subjects.isEmpty()) {
                    maximaApi.getSubjects().n { response ->
                        response.map { subjectResponseToEntityMapper.transformValue(it) }
                            .also { learningDao.insertSubjects(it) }
                    }
                } else {
                    learningDao.getSubjects()
                }
            }
            .n { subjects -> subjects.map { subjectEntityToModelMapper.transformValue(it) } }
        val config = pinnedSubjectsConfigInteractor.getConfig().n { it.pinnedSubjects }
        // A subject is pinned exactly when its uuid is in the config list. For example, with
        // pinned ["a"], subject "a" gets isPinned = true and every other subject gets false.
        return da.v_2.u(subjectsCache, config) { subjects, pinnedSubjects ->
            subjects.map { subject -> subject.copy(isPinned = subject.uuid in pinnedSubjects) }
        }
    }

    /**
     * With forceRefresh the cached sections are ignored and the server list is inserted and
     * returned as is.
     */
    override fun getSections(uuid: String, forceRefresh: Boolean): da.v_2<List<Section>> =
        subjectDao.getSectionsBySubject(uuid)
            .j { sections ->
                // Sections are reloaded from the server when forced or when nothing is cached
                if (sections.isEmpty() || forceRefresh) {
                    maximaApi.getSections(uuid).n { response ->
                        response.map { sectionResponseToEntityMapper.transformValue(it) }
                            .also { subjectDao.insertSections(it) }
                    }
                } else {
                    subjectDao.getSectionsBySubject(uuid)
                }
            }
            .n { sections -> sections.map { sectionEntityToModelMapper.transformValue(it) } }

    /**
     * Videos for a subject are cached per subjectUuid. An empty result for that uuid triggers a
     * server fetch.
     */
    override fun getSubjectVideos(subjectUuid: String): da.v_2<List<VideoModel>> =
        subjectDao.getSubjectVideos(subjectUuid)
            .j { videos ->
                // An empty cache is filled from the server
                if (videos.isEmpty()) {
                    maximaApi.getVideoSubjects(subjectUuid).n { response ->
                        response.map { videoResponseToSubjectEntityMapper.transformValue(it) }
                            .also { subjectDao.insertSubjectVideos(it) }
                    }
                } else {
                    subjectDao.getSubjectVideos(subjectUuid)
                }
            }
            .n { videos -> videos.map { videoEntity -> videoSubjectEntityToModelMapper.transformValue(videoEntity) } }

    /**
     * Topic search always goes to the server. Results are neither cached nor read from the
     * database.
     */
    override fun getTopics(subjectUuid: String, query: String): da.v_2<List<Topic>> {
        return maximaApi.getTopics(subjectUuid, TopicsSearchRequest(query)).n { topics -> topics.map { t -> mapperToTopic.transformValue(t) } }
    }

    /**
     * These videos are mapped straight from the response to models and are never written to the
     * cache.
     */
    override fun getTopicVideos(topicUuid: String): da.v_2<List<VideoModel>> {
        return maximaApi.getTopicVideos(topicUuid).n { videos -> videos.map { mapperToVideoModel.transformValue(it) } }
    }

    /**
     * Combines the deletion of videos, subjects, sections and subject videos into one operation.
     */
    override fun syncLearning(): da.a_2 = oa.b_2(
        arrayOf<da.e_2>(
            learningDao.deleteVideos(),
            learningDao.deleteSubjects(),
            subjectDao.deleteAll(),
            subjectDao.deleteSubjectVideo(),
        )
    )

    override fun sendReport(generalReport: GeneralReport): da.a_2 {
        return maximaApi.sendReport(generalReport)
    }

    override fun saveProgress(uuid: String, progress: ProgressRequest): da.a_2 {
        return maximaApi.saveProgress(uuid, progress)
    }

    override fun resetSubject(topicUuid: String): da.a_2 {
        return maximaApi.resetSubject(topicUuid)
    }

    override fun saveSubjectProgress(uuid: String, progress: ProgressRequest): da.a_2 {
        return maximaApi.saveSubjectProgress(uuid, progress)
    }
}
