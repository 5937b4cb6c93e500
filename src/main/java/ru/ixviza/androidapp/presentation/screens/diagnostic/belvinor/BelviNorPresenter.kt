/*
 * Drives a diagnostic results screen: it loads the test, the user's initial survey code and a
 * banner for diagnosticUuid, clears the diagnostic, and acts on banner clicks. Callers must set
 * diagnosticUuid, and subject if clearing should open the task list, before calling loadResults or
 * clearDiagnostic, because both read them when they run. Each request goes through the async
 * helpers and each subscription is passed to disposeOnDestroy. Load, clear and banner-config
 * failures go to handleError; CRM and hide-banner failures are only logged.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor

import app.banners.CrmCodeSource
import app.banners.InitialSurveyCodeStorage
import holder.AppComponentHolder
import app.config.ConfigIoException
import app.diagnostic.DiagnosticBannerInteractor
import app.gift2.GiftEngine
import io.reactivex.Single
import app.inject.Choice
import app.logging.AppLog
import app.belvinor.DiagnosticBannerView
import app.belvinor.PresenterPrimaryAction
import app.util2.asyncCompletable
import app.util2.asyncSingle
import app.util2.asyncMaybe
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import javax.inject.Inject

class BelviNorPresenter : BaseMvpPresenter<DiagnosticBannerView>() {

    @Inject
    lateinit var testInteractor: DiagnosticBannerInteractor

    @Inject
    lateinit var giftEngine: GiftEngine

    @Inject
    lateinit var initialSurveyCodeInteractor: InitialSurveyCodeStorage

    @Inject
    lateinit var crmBannerInteractor: CrmCodeSource

    /**
     * When null, a successful clearDiagnostic shows nothing, because showTaskListScreen needs a
     * subject.
     */
    var subject: Subject? = null

    /**
     * Empty until a caller sets it; every request in this class is keyed by this value.
     */
    var diagnosticUuid = ""

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun loadResults() {
        val testObservable = testInteractor.getTest(
            diagnosticUuid,
        )

        // zip emits only when all three sources succeed. If any one fails, handleError gets the
        // error and no partial result is shown.
        val zippedObservable = Single.zip(
            testObservable,
            initialSurveyCodeInteractor.getInitialSurveyCode(
                diagnosticUuid
            ), testInteractor.loadDiagnosticBanner(
                diagnosticUuid
            )
        ) { test, surveyCode, banner -> Triple(test, surveyCode, banner) }.asyncSingle()

        // The Triple holds test, survey code and banner in the order the zip sources are listed.
        zippedObservable.subscribe(
            {
                // The survey code, when the user has one, is shown beside the results and the
                // banner.
                viewState.showTaskInfo(it.first)
                viewState.showBanner(it.third)
                if (it.second.isNotEmpty()) viewState.showIntegrationCode(it.second)
            }, { e: Throwable ->
                handleError(e, PresenterPrimaryAction(this))
            }).also {
            disposeOnDestroy(it)
        }
    }

    /**
     * The retry lambda calls clearDiagnostic again with whatever diagnosticUuid holds at that
     * time.
     */
    fun clearDiagnostic() {
        testInteractor.clearDiagnostic(diagnosticUuid).asyncMaybe().subscribe(
            {
                // The diagnostic starts over: its task list opens on the new attempt.
                subject?.let { subject -> viewState.showTaskListScreen(it, subject) }
            },
            { error ->
                handleError(error, {
                    clearDiagnostic()
                })
            },
        ).also {
            disposeOnDestroy(it)
        }
    }

    /**
     * The action depends on linkAction.type: SecondChoice uses campaignCode, FirstChoice uses
     * staticUrl, and ThirdChoice always reports a ConfigIoException. A type matching none of the
     * three branches does nothing.
     */
    fun onBannerClick(banner: DiagnosticBannerModel) {
        val staticUrl = banner.linkAction.staticUrl
        val campaignCode = banner.linkAction.campaignCode
        val type = banner.linkAction.type
        when {
            type == Choice.SecondChoice -> {
                // These steps do not wait on each other: the CRM and hide-banner requests are
                // started, and the button changes at once, before either request finishes.
                if (campaignCode.isNotEmpty()) {
                    // 1. выполняем запрос в crm.
                    crmBannerInteractor.sendCrmCode(
                        campaignCode,
                    ).asyncCompletable().subscribe({}, { AppLog.rootTree.debug("crm: $it") })
                        .also { disposeOnDestroy(it) }

                    // 2. обновляем кнопку баннера на экране
                    viewState.changeButtonOnClick(banner)

                    // 3. скрываем баннер
                    testInteractor.hideBanner(campaignCode).asyncCompletable().subscribe({}, { AppLog.rootTree.debug("hideBanner: $it") }).also {
                        disposeOnDestroy(it)
                    }
                } else {
                    // An empty campaignCode is treated as a config error, and the retry reruns
                    // onBannerClick with the same banner object.
                    handleError(ConfigIoException(), {
                        onBannerClick(banner)
                    })
                }
            }
            type == Choice.FirstChoice -> {
                if (staticUrl.isNotEmpty()) {
                    when {
                        // URLs for which containsDeepLink is true go to
                        // navigateToMainScreenForDeeplink; all other non-empty URLs go to
                        // openLink.
                        containsDeepLink(staticUrl) -> {
                            viewState.navigateToMainScreenForDeeplink(link = staticUrl)
                        }

                        else -> {
                            viewState.openLink(staticUrl)
                        }
                    }
                } else {
                    handleError(ConfigIoException(), {
                        onBannerClick(banner)
                    })
                }
            }
            type == Choice.ThirdChoice -> {
                handleError(ConfigIoException(), {
                    onBannerClick(banner)
                })
            }
        }
    }
}
