/*
 * When invoked, calls routeOnStart(true) on the main presenter only if flag is false; a true flag
 * does nothing.
 */
package navigation

import ru.ixviza.androidapp.presentation.screens.main.MainPresenter

class MainPresenterDeferredTask(
        private val flag: Boolean,
        private val presenter: MainPresenter
) : Function0<Unit> {
    override fun invoke() {
        when (flag) {
            false -> presenter.routeOnStart(true)
            true -> Unit
        }
    }

}
