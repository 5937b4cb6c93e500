/*
 * Acts as an RxJava Function whose behaviour is fixed at construction: kind picks how owner is
 * cast and what apply returns. Kind 1 wraps the result of the trainer DAO update in a Single;
 * every other kind returns the output of the owner's user class mapper.
 */
package app.banners

import app.repository.TrainerRepository2
import app.repository.UserClassRepository2
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.api.userclass.UserClassResponse
import ru.ixviza.androidapp.model.db.TrainerEntity

// Mapping step shared by the repositories; kind selects the owner and what the value is.
class BannerMapperFunction(val owner: Any, val kind: Int) : Function<Any, Any> {
    /**
     * Kind 1 turns the merged trainer row into the update of the stored trainer; any other kind
     * maps the server's user classes to models.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        1 -> {
            val repository = owner as TrainerRepository2
            // The update runs when the caller subscribes to the emitted Completable.
            Single.just(repository.trainerDao.update(value as TrainerEntity))
        }
        else -> {
            // Any kind other than 1 lands here, so an unknown kind is handled as the user class
            // mapping.
            val repository = owner as UserClassRepository2
            repository.mapperToUserClassModel.mapList(value as List<UserClassResponse>)
        }
    }
}
