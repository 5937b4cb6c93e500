/*
 * Declares the Retrofit calls for learning content. Reads return Single with parsed lists or
 * objects; writes return Completable, so callers learn only success or failure. Paths under
 * subjects take the subject uuid, and those under topics take the topic uuid.
 */
package app.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.ixviza.androidapp.model.api.learning.FeedbackRequest
import ru.ixviza.androidapp.model.api.learning.ProgressRequest
import ru.ixviza.androidapp.model.api.learning.SectionResponse
import ru.ixviza.androidapp.model.api.learning.SubjectResponse
import ru.ixviza.androidapp.model.api.learning.SubjectStatisticResponse
import ru.ixviza.androidapp.model.api.learning.TopicResponse
import ru.ixviza.androidapp.model.api.learning.TopicsSearchRequest
import ru.ixviza.androidapp.model.api.learning.VideoResponse
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport

/**
 * The learning content: subjects, their sections, topics and videos, progress and reports.
 */
interface MaximaApi {
    @GET("subjects")
    fun getSubjects(): Single<List<SubjectResponse>>

    @GET("subjects/{uuid}/statistic")
    fun getSubjectStatistic(@Path("uuid") uuid: String): Single<SubjectStatisticResponse>

    @GET("subjects/{uuid}/sections")
    fun getSections(@Path("uuid") uuid: String): Single<List<SectionResponse>>

    /**
     * Videos of a whole subject; getTopicVideos narrows to one topic, and getVideos takes no uuid
     * at all.
     */
    @GET("subjects/{uuid}/videos")
    fun getVideoSubjects(@Path("uuid") subjectUuid: String): Single<List<VideoResponse>>

    /**
     * A POST with the search filter in the body, not in a query string.
     */
    @POST("subjects/{uuid}/topics/search")
    fun getTopics(
        @Path("uuid") subjectUuid: String,
        @Body request: TopicsSearchRequest
    ): Single<List<TopicResponse>>

    @GET("videos")
    fun getVideos(): Single<List<VideoResponse>>

    @GET("topics/{uuid}/videos")
    fun getTopicVideos(@Path("uuid") topicUuid: String): Single<List<VideoResponse>>

    /**
     * Topic progress; saveSubjectProgress sends the same ProgressRequest body for a subject.
     */
    @POST("topics/{uuid}/progress")
    fun saveProgress(@Path("uuid") uuid: String, @Body progress: ProgressRequest): Completable

    @POST("subjects/{uuid}/progress")
    fun saveSubjectProgress(@Path("uuid") uuid: String, @Body progress: ProgressRequest): Completable

    /**
     * Only the subject uuid is sent; there is no body.
     */
    @POST("subjects/{uuid}/reset")
    fun resetSubject(@Path("uuid") uuid: String): Completable

    @POST("reports")
    fun sendReport(@Body report: GeneralReport): Completable

    /**
     * Both reports and feedback go out as bodies, with no reply beyond completion.
     */
    @POST("feedback")
    fun sendFeedback(@Body request: FeedbackRequest): Completable
}
