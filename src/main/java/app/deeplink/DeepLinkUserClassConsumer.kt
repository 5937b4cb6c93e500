/*
 * Looks up the user class matching targetUserClassUuid in a loaded list and calls the listener
 * with false at once if none matches. Otherwise it saves the class, then syncs learning, and
 * subscribes with UpdateClassRunnable for completion and an ActionDispatcher with type 2 for
 * errors.
 */
package app.deeplink

import app.callbacks.ActionDispatcher
import app.util2.asyncCompletable
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.UserClass

class DeepLinkUserClassConsumer(
        val onClassUpdatedListener: (Boolean) -> Unit,
        val targetUserClassUuid: String?,
        val presenter: DeepLinkEngine
) : Consumer<Any> {
    override fun accept(o: Any?) {
        val userClass: UserClass? = (o as List<UserClass>).firstOrNull { it.uuid == targetUserClassUuid }
        if (userClass == null) {
            onClassUpdatedListener(false)
        } else {
            presenter.updateUserClass.saveUserClass(userClass)
                    .andThen(presenter.learningRepository.syncLearning())
                    .asyncCompletable()
                    .subscribe(UpdateClassRunnable(presenter, userClass, onClassUpdatedListener), ActionDispatcher(onClassUpdatedListener, 2))
        }
    }

}
