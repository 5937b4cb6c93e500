/*
 * Completion action run after a class save: it updates the engine's user class cache with the
 * class, passing false as the second argument, then calls the listener with true.
 */
package app.deeplink

import io.reactivex.functions.Action
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UpdateClassRunnable(
        val presenter: DeepLinkEngine,
        val userClass: UserClass,
        val onClassUpdatedListener: (Boolean) -> Unit
) : Action {

    override fun run() {
        presenter.userClassCache.update(userClass, false)
        onClassUpdatedListener(true)
    }

}
