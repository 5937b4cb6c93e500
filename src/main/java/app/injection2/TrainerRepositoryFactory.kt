/*
 * Produces a TrainerRepository2 through the Provider interface. get() resolves eight providers:
 * the trainers API, the cached user class interactor, the trainer DAO and five mappers. It then
 * checks the RepositoryModule for null and constructs a new repository on each call.
 */
package app.injection2

import api.TrainersApi
import app.db.dao.TrainerDao
import app.repository.TrainerRepository2
import app.userclass.UserClassFromCacheInteractor
import java.util.Objects
import javax.inject.Provider
import repository.RepositoryModule
import ru.ixviza.androidapp.model.mappers.TrainerSingleResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.QuestionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerResponseToEntityMapper

/**
 * Only the Provider wrappers are stored, so creating this factory does not create the API, the DAO
 * or the mappers; that work happens in get().
 */
class TrainerRepositoryFactory(
    private val module: RepositoryModule,
    private val trainersApi: Provider<TrainersApi>,
    private val userClassFromCacheInteractor: Provider<UserClassFromCacheInteractor>,
    private val trainersDao: Provider<TrainerDao>,
    private val trainerSingleResponseToEntityMapper: Provider<TrainerSingleResponseToEntityMapper>,
    private val trainerEntityToModelMapper: Provider<TrainerEntityToModelMapper>,
    private val trainerResponseToEntityMapper: Provider<TrainerResponseToEntityMapper>,
    private val topicResponseToModelMapper: Provider<TopicResponseToModelMapper>,
    private val questionResponseToModelMapper: Provider<QuestionResponseToModelMapper>
) : Provider<TrainerRepository2> {
    /**
     * Values are resolved in field order, trainersApi first; the order of resolution is separate
     * from the order of arguments, so only the constructor call has to match the repository's
     * signature.
     */
    override fun get(): TrainerRepository2 {
        val trainersApi = trainersApi.get()
        val userClassFromCacheInteractor = userClassFromCacheInteractor.get()
        val trainersDao = trainersDao.get()
        val trainerSingleResponseToEntityMapper = trainerSingleResponseToEntityMapper.get()
        val trainerEntityToModelMapper = trainerEntityToModelMapper.get()
        val trainerResponseToEntityMapper = trainerResponseToEntityMapper.get()
        val topicResponseToModelMapper = topicResponseToModelMapper.get()
        val questionResponseToModelMapper = questionResponseToModelMapper.get()
        // The module check comes after all eight dependencies are resolved, so a null module
        // throws NullPointerException at this line and not earlier.
        Objects.requireNonNull(module)
        // The repository takes the user class interactor before the API
        return TrainerRepository2(
            userClassFromCacheInteractor,
            trainersApi,
            trainersDao,
            trainerSingleResponseToEntityMapper,
            trainerEntityToModelMapper,
            trainerResponseToEntityMapper,
            topicResponseToModelMapper,
            questionResponseToModelMapper
        )
    }
}
