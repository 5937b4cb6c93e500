/*
 * Forwards each call to a single collaborator and adds no caching, mapping or error handling of
 * its own.
 */
package app.userclasses

import app.repository.AuthRepository
import app.repository.UserClassRepository
import app.userclass.UserClassFromCacheInteractor
import app.userclass.UserClassListSource
import app.userclass.UserClassUpdateSource
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.learning.UserClass

/**
 * The class screen's repository: the list of classes from [userClassesInteractor], the user's
 * class from the cache, and the chosen class kept through [updateUserClass].
 */
class UserClassesRepository(
    private val userClassFromCacheInteractor: UserClassFromCacheInteractor,
    private val updateUserClass: UserClassUpdateSource,
    private val authRepository: AuthRepository,
    private val userClassesInteractor: UserClassListSource,
) : UserClassRepository {

    override fun getUserClasses(): Single<List<UserClass>> = userClassesInteractor.getUserClasses()

    /**
     * Choosing a class goes through UserClassUpdateSource, not UserClassSaveSource.
     */
    override fun selectUserClass(userClass: UserClass): Completable = updateUserClass.updateUserClass(userClass)

    /**
     * Not an override of UserClassRepository, so only callers that hold this concrete type can
     * reach it. While no class is cached, it fails with CacheMissException.
     */
    fun getCurrentUserClass(): Single<UserClass> = userClassFromCacheInteractor.getCurrentUserClass()
}
