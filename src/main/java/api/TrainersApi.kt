/*
 * Declares the Retrofit calls for trainers: listing a class's trainers page by page, loading one
 * trainer with its topics and questions, and posting the user's answers.
 */
package api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.ixviza.androidapp.model.api.learning.TopicResponse
import ru.ixviza.androidapp.model.api.trainer.PostAnswersRequest
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.api.trainer.TrainerResponse
import ru.ixviza.androidapp.model.api.trainer.TrainerResponseQuestion
import ru.ixviza.androidapp.model.api.trainer.TrainerSingleResponse

/**
 * Paging example for getTrainers: with pages of 20, the second page is from = 20, to = 40, which
 * covers indexes 20 to 39.
 */
interface TrainersApi {
    /** Trainers of a class, paged by [from] (first index) and [to] (last index, exclusive). */
    @GET("classes/{classUuid}/trainers")
    fun getTrainers(
        @Path("classUuid") classUuid: String,
        @Query("from") from: Int,
        @Query("to") to: Int
    ): Single<List<TrainerResponse>>

    /**
     * Topics need both the class uuid and the trainer uuid in the path.
     */
    @GET("classes/{classUuid}/trainers/{trainerUuid}/topics")
    fun getTopics(
        @Path("classUuid") classUuid: String,
        @Path("trainerUuid") trainerUuid: String
    ): Single<List<TopicResponse>>

    @GET("trainers/{uuid}")
    fun getTrainer(@Path("uuid") trainerUuid: String): Single<TrainerSingleResponse>

    /**
     * Questions come as one object, not a list.
     */
    @GET("trainers/{uuid}/questions")
    fun getQuestions(@Path("uuid") trainerUuid: String): Single<TrainerResponseQuestion>

    @POST("trainers/{uuid}/answers")
    fun postAnswers(
        @Path("uuid") trainerUuid: String,
        @Body request: PostAnswersRequest
    ): Single<ResponseTrainingPostAnswers>
}
