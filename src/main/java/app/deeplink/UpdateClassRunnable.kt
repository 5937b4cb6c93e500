package app.deeplink

import reactive.ActionRunnable
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UpdateClassRunnable(
        val presenter: DeepLinkPresenter,
        val userClass: UserClass,
        val onClassUpdatedListener: (Boolean) -> Unit
) : ActionRunnable {

    /**
     * Runs after the update completes: caches the class, then reports success.
     */
    override fun run() {
        presenter.userClassCache.insert(userClass)
        onClassUpdatedListener(true)
    }

}
