/*
 * Loads the diagnostics for the cached user's class and sends them to the view, showing the
 * loading state around the request. Without a cached user it logs and returns, so the view gets
 * neither items nor a loading call. Errors go to handleError with a retry that runs
 * loadDiagnostics again and reads the cache again.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist

import app.cache.UserClassStore
import holder.AppComponentHolder
import app.diagnostic.DiagnosticBannerInteractor
import app.diagnostic.callbacks.DiagnosticView
import javax.inject.Inject
import app.logging.AppLog
import app.util2.asyncSingle
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

class DiagnosticListPresenter : BaseMvpPresenter<DiagnosticView>() {

    @Inject
    lateinit var testInteractor: DiagnosticBannerInteractor

    @Inject
    lateinit var userClassCache: UserClassStore

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun loadDiagnostics() {
        val userClass = userClassCache.getCached()

        if (userClass == null) {
            AppLog.rootTree.debug("No user cache to get classUUID from. Abort loading diagnostic list.")
            return
        }
        val classUUID = userClass.uuid

        val diagnosticsObservable = testInteractor.getDiagnostics(classUUID).asyncSingle()

        // выполняем подписку на полученные диагностики
        diagnosticsObservable
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe(
                { viewState.showItems(it) },
                { error: Throwable ->
                    handleError(error, {
                        loadDiagnostics()
                    })
                }
            ).also {
                disposeOnDestroy(it)
            }
    }
}
