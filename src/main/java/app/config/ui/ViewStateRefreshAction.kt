/*
 * A no-argument function that tells the presenter's view state to restart the app.
 */
package app.config.ui

import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationPresenter

internal class ViewStateRefreshAction(private val presenter: AppConfigurationPresenter) : Function0<Unit> {

    override fun invoke() = presenter.viewState.restartApp()
}
