/*
 * Assembles a LearningRepository2 from seventeen injected providers: the Maxima API, two DAOs, a
 * group of response, entity and model mappers for subjects, sections, topics, statistics and
 * videos, and two interactors for the cached user class and pinned subjects. get() resolves every
 * provider in the order the constructor takes them, checks the h_2 module for null and then calls
 * the constructor, so each call returns a new repository.
 */
package app.injection2

import app.banners.PinnedSubjectsConfigInteractor
import app.db.dao.SectionDao
import app.db.dao.VideoSubjectDao
import app.repository.LearningRepository2
import app.userclass.UserClassFromCacheInteractor
import app.api.MaximaApi
import com.bumptech.glide.h_2
import java.util.Objects
import javax.inject.Provider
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

/**
 * Field names and the DAO types they hold do not line up: learningDao supplies a VideoSubjectDao
 * and subjectDao supplies a SectionDao, so go by the type to see which DAO the repository
 * receives.
 */
class SubjectRepositoryFactory(
    private val module: h_2,
    private val maximaApi: Provider<MaximaApi>,
    private val learningDao: Provider<VideoSubjectDao>,
    private val subjectDao: Provider<SectionDao>,
    private val videoResponseToModelMapper: Provider<VideoResponseToModelMapper>,
    private val subjectStatisticResponseToModelMapper: Provider<SubjectStatisticResponseToModelMapper>,
    private val topicResponseToModelMapper: Provider<TopicResponseToModelMapper>,
    private val overallStatisticsResponseToModelMapper: Provider<OverallStatisticsResponseToModelMapper>,
    private val subjectResponseToEntityMapper: Provider<SubjectResponseToEntityMapper>,
    private val subjectEntityToModelMapper: Provider<SubjectEntityToModelMapper>,
    private val videoResponseToSubjectEntityMapper: Provider<VideoResponseToSubjectEntityMapper>,
    private val videoSubjectEntityToModelMapper: Provider<VideoSubjectEntityToModelMapper>,
    private val videoEntityToModelMapper: Provider<VideoEntityToModelMapper>,
    private val videoResponseToEntityMapper: Provider<VideoResponseToEntityMapper>,
    private val sectionResponseToEntityMapper: Provider<SectionResponseToEntityMapper>,
    private val sectionEntityToModelMapper: Provider<SectionEntityToModelMapper>,
    private val userClassFromCacheInteractor: Provider<UserClassFromCacheInteractor>,
    private val pinnedSubjectsConfigInteractor: Provider<PinnedSubjectsConfigInteractor>
) : Provider<LearningRepository2> {
    /**
     * Providers are resolved in constructor parameter order; for example, the second and third
     * values passed on are the VideoSubjectDao and the SectionDao, which fill the second and third
     * constructor slots. Adding a dependency needs a new constructor field here, a resolve line
     * below and an argument in the matching position.
     */
    override fun get(): LearningRepository2 {
        val maximaApi = maximaApi.get()
        val learningDao = learningDao.get()
        val subjectDao = subjectDao.get()
        val videoResponseToModelMapper = videoResponseToModelMapper.get()
        val subjectStatisticResponseToModelMapper = subjectStatisticResponseToModelMapper.get()
        val topicResponseToModelMapper = topicResponseToModelMapper.get()
        val overallStatisticsResponseToModelMapper = overallStatisticsResponseToModelMapper.get()
        val subjectResponseToEntityMapper = subjectResponseToEntityMapper.get()
        val subjectEntityToModelMapper = subjectEntityToModelMapper.get()
        val videoResponseToSubjectEntityMapper = videoResponseToSubjectEntityMapper.get()
        val videoSubjectEntityToModelMapper = videoSubjectEntityToModelMapper.get()
        val videoEntityToModelMapper = videoEntityToModelMapper.get()
        val videoResponseToEntityMapper = videoResponseToEntityMapper.get()
        val sectionResponseToEntityMapper = sectionResponseToEntityMapper.get()
        val sectionEntityToModelMapper = sectionEntityToModelMapper.get()
        val userClassFromCacheInteractor = userClassFromCacheInteractor.get()
        val pinnedSubjectsConfigInteractor = pinnedSubjectsConfigInteractor.get()
        // The null check follows all seventeen provider calls, so a null module raises
        // NullPointerException only after every dependency has already been created.
        Objects.requireNonNull(module)
        // Arguments are matched by position and must follow the LearningRepository2 constructor's
        // parameter order; the many video and subject mappers make a misplaced entry easy to miss
        // when this list is edited.
        return LearningRepository2(
            maximaApi,
            learningDao,
            subjectDao,
            videoResponseToModelMapper,
            subjectStatisticResponseToModelMapper,
            topicResponseToModelMapper,
            overallStatisticsResponseToModelMapper,
            subjectResponseToEntityMapper,
            subjectEntityToModelMapper,
            videoResponseToSubjectEntityMapper,
            videoSubjectEntityToModelMapper,
            videoEntityToModelMapper,
            videoResponseToEntityMapper,
            sectionResponseToEntityMapper,
            sectionEntityToModelMapper,
            userClassFromCacheInteractor,
            pinnedSubjectsConfigInteractor
        )
    }
}
