/*
 * Declares the learning operations the screens use, keyed by subject, topic or section uuid
 * strings. Reads come back as Singles that emit one value, while cache clearing and progress
 * resets come back as Completables that only signal completion or failure. Progress is a Float
 * passed either to saveProgress, which returns nothing, or to trackProgress, whose Disposable lets
 * the caller dispose the work it started.
 */
package app.learning2

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer

/**
 * The learning content of the user: subjects, their sections, topics, videos and trainers, and the
 * progress saved for them. Implemented by LearningInteractorImpl.
 */
interface LearningInteractor {
    fun getAllVideos(): Single<List<VideoModel>>
    fun getSubjects(): Single<List<Subject>>
    fun getSections(uuid: String, forceRefresh: Boolean): Single<List<Section>>
    fun getSubjectVideos(subjectUuid: String): Single<List<VideoModel>>
    fun saveProgress(uuid: String, progress: Float)
    fun searchTopics(subjectUuid: String, query: String): Single<List<Topic>>
    fun getTopicVideos(topicUuid: String): Single<List<VideoModel>>
    fun dropCache(): Completable
    fun trackProgress(uuid: String, progress: Float): Disposable
    fun getSubjectStatistic(uuid: String): Single<SubjectStatistic>
    /**
     * The banner type is nullable, so callers must handle a subject that has no banner.
     */
    fun getSubjectBanner(subjectUuid: String): Single<SubjectBanner?>
    fun clearSubjectBannersCache(): Completable
    fun resetTopicProgress(topicUuid: String): Completable
    fun getTrainers(subjectUuid: String): Single<List<Trainer>>

    /** Registers the opened theory of a topic on the server, so its reading depth is tracked from there. */
    fun loadCompletion(topicUuid: String): Completable
}
