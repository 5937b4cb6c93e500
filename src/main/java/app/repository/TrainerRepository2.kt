/*
 * Loads and stores trainers by combining TrainersApi calls with the TrainerDao cache and the
 * injected mappers. getTrainers reads only stored rows, startTrainer merges a fresh server
 * response into the cached row, and postAnswers turns answers into a server request. Creating the
 * repository clears the trainer table through resetTrainer, so the store stays empty until
 * something writes to it.
 */
package app.repository

import api.TrainersApi
import app.banners.BannerMapperFunction
import app.callbacks.DelegatingCallback
import app.callbacks.MultiCallback
import app.learning2.TopicsMapper
import app.db.dao.TrainerDao
import ru.ixviza.androidapp.model.api.trainer.TrainerSingleResponse
import app.userclass.UserClassFromCacheInteractor
import app.util2.asyncCompletable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber
import ru.ixviza.androidapp.model.api.trainer.AnswerRequest
import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.api.trainer.AnswerResponse
import ru.ixviza.androidapp.model.api.trainer.PostAnswersRequest
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.AnswerType
import ru.ixviza.androidapp.model.domain.learning.trainer.Question
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.mappers.TrainerSingleResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.QuestionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerResponseToEntityMapper

class TrainerRepository2(
    val userClassFromCacheInteractor: UserClassFromCacheInteractor,
    val trainersApi: TrainersApi,
    val trainerDao: TrainerDao,
    val mapper: TrainerSingleResponseToEntityMapper,
    val entityMapper: TrainerEntityToModelMapper,
    val trainerResponseToEntityMapper: TrainerResponseToEntityMapper,
    val topicResponseToModelMapper: TopicResponseToModelMapper,
    val questionMapper: QuestionResponseToModelMapper
) : TrainerRepository {
    /**
     * Every new instance wipes the whole trainer table, so getTrainers, which reads only from
     * trainerDao, starts from no stored rows.
     */
    init {
        // Clears the stored trainers as soon as the repository is created
        resetTrainer().asyncCompletable().subscribe()
    }

    /**
     * EntityListMapper is built as an untyped function, so the cast gives flatMap the signature it
     * expects. The from, to and subjectUuid arguments are passed to it unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getTrainers(from: Int, to: Int, subjectUuid: String): Single<List<Trainer>> =
        trainerDao.getAll().flatMap(EntityListMapper(this, from, to, subjectUuid) as Function<List<TrainerEntity>, Single<List<Trainer>>>)

    /**
     * The current user class is reduced to its uuid via TopicsMapper.IT_UUID and sent with
     * trainerUuid in the topics request. MultiCallback with index 4 converts the response, and the
     * result is cast to a list of topics.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getTrainerTopics(trainerUuid: String): Single<List<Topic>> =
        userClassFromCacheInteractor.getCurrentUserClass().map(TopicsMapper.IT_UUID).flatMap { userClassUuid ->
            trainersApi.getTopics(userClassUuid as String, trainerUuid)
        }.map(MultiCallback(this, 4)) as Single<List<Topic>>


    /**
     * zip waits for both the server trainer and the cached entity with the same uuid, and it fails
     * if either source fails. mapUpdateResponseToEntity merges the two before BannerMapperFunction
     * with index 1 produces the Completable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun startTrainer(trainerUuid: String): Single<Completable> =
        Single.zip(
            trainersApi.getTrainer(trainerUuid),
            trainerDao.getByUuid(trainerUuid),
            io.reactivex.functions.BiFunction<TrainerSingleResponse, TrainerEntity, TrainerEntity> { response, cache -> mapper.mapUpdateResponseToEntity(response, cache) }
        ).flatMap(BannerMapperFunction(this, 1) as Function<Any?, Single<Completable>>)

    @Suppress("UNCHECKED_CAST")
    override fun getQuestions(trainerUuid: String): Single<List<Question>> =
        trainersApi.getQuestions(trainerUuid).map(DelegatingCallback(this, 7)) as Single<List<Question>>

    override fun postAnswers(
        trainerUuid: String,
        answers: List<AnswerRequest>
    ): Single<ResponseTrainingPostAnswers> {
        Timber.d("Sending answers: $trainerUuid -> $answers")
        // Only AnswerType.Correct becomes "+" and every other answer becomes "-". For example, a
        // Correct answer followed by any other type gives ["+", "-"], with each uuid and the
        // original order kept.
        val answerResponses = answers.map {
            AnswerResponse(
                it.uuid,
                if (it.answer == AnswerType.Correct) "+" else "-"
            )
        }
        val postAnswersRequest = PostAnswersRequest(answerResponses)
        return trainersApi.postAnswers(trainerUuid, postAnswersRequest)
    }

    override fun resetTrainer(): Completable = trainerDao.deleteAll()
}
