/*
 * Declares the Retrofit calls for tests and diagnostics: loading a class's diagnostics, fetching a
 * test in its several forms, and the per-task calls. Every test fetch returns the same
 * TestResponse type.
 */
package app.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.ixviza.androidapp.model.api.learning.test.AnswerTaskRequest
import ru.ixviza.androidapp.model.api.learning.test.DiagnosticResponse
import ru.ixviza.androidapp.model.api.learning.test.TaskInfoResponse
import ru.ixviza.androidapp.model.api.learning.test.TestResponse

/**
 * Tests and diagnostics: a test is a list of tasks, each answered, marked and viewed on its own.
 */
interface TestApi {
    @GET("classes/{uuid}/diagnostics")
    fun getDiagnosticList(@Path("uuid") classUuid: String): Single<List<DiagnosticResponse>>

    /**
     * The diagnostic's regular, final and retake tests share the diagnostic uuid; only the last
     * path segment picks which one comes back.
     */
    @GET("diagnostics/{uuid}/test")
    fun getTest(@Path("uuid") diagnosticUuid: String): Single<TestResponse>

    @GET("diagnostics/{uuid}/final")
    fun getFinalTest(@Path("uuid") diagnosticUuid: String): Single<TestResponse>

    @GET("diagnostics/{uuid}/retake")
    fun getRetakeTest(@Path("uuid") diagnosticUuid: String): Single<TestResponse>

    /**
     * Topic tests: this one for training and getTestForReview for review, both keyed by topic
     * uuid.
     */
    @GET("topics/{uuid}/test")
    fun getTrainingTest(@Path("uuid") topicUuid: String): Single<TestResponse>

    @GET("topics/{uuid}/review")
    fun getTestForReview(@Path("uuid") topicUuid: String): Single<TestResponse>

    @GET("tasks/{uuid}")
    fun getTaskInfo(@Path("uuid") taskUuid: String): Single<TaskInfoResponse>

    /**
     * Task calls are keyed by task uuid. submitAnswer and setScore send the same AnswerTaskRequest
     * body to different paths.
     */
    @POST("tasks/{uuid}/start")
    fun startTask(@Path("uuid") taskUuid: String): Completable

    @POST("tasks/{uuid}/answer")
    fun submitAnswer(@Path("uuid") taskUuid: String, @Body request: AnswerTaskRequest): Completable

    @POST("tasks/{uuid}/mark")
    fun setScore(@Path("uuid") taskUuid: String, @Body request: AnswerTaskRequest): Completable

    @POST("tasks/{uuid}/finish")
    fun finishTask(@Path("uuid") taskUuid: String): Completable
}
