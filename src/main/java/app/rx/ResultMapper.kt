/*
 * Gathers several Rx map functions into one Function, with caseId choosing the mapping and each
 * branch casting target and value for itself. Case 0 is the map step of
 * AppUpdateConfigRepository.getConfig: it reads the AppUpdate JSON from the remote response and
 * parses it with the repository's Gson. Case 1 returns a Single rather than a plain value, so the
 * caller has to flatten it. Any caseId other than 0 to 2 ignores its input and reads the phone
 * field of InputPhoneFragment.
 */
package app.rx

import app.callbacks.CallableDispatcher
import app.callbacks.SwitchingCallback
import f8.a_2 as ChatResponse
import io.reactivex.functions.Function
import app.logging.AppLog
import app.rateapp2.RateDialogInteractor
import app.config.ChatConfigReader
import app.repository.DiagnosticRepositoryImpl
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject
import ru.ixviza.androidapp.model.api.banners.DiagnosticBannerResponse
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment
import io.reactivex.Single
import app.payment.config.SubscriptionType
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleResumeNext as o_2

// Shared mapper; caseId selects which mapping runs on the target
class ResultMapper(val target: Any, val caseId: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any? {
        when (caseId) {
            0 -> {
                val repository = target as AppUpdateConfigRepository
                val chatResponse = value as ChatResponse
                val rawJson = ChatConfigReader.readConfigJson(
                    chatResponse,
                    "AppUpdate",
                    repository.remoteConfigSuffixInteractor
                )
                AppLog.rootTree.debug("App update config JSON: $rawJson")
                // If fromJson throws, the map step errors the Single. The repository's doOnSuccess
                // is then skipped and nothing is cached.
                return repository.gson.fromJson(rawJson, AppUpdateConfigObject::class.java) as AppUpdateConfigObject
            }
            1 -> {
                val interactor = target as RateDialogInteractor
                val subscriptionStatus = value as SubscriptionType
                AppLog.rootTree.debug("Subscription status: $subscriptionStatus")
                // FREEMIUM and PREMIUM map to a Single built from a callable on the interactor,
                // which falls back to SwitchingCallback if it errors. Every other status maps
                // straight to NONE.
                return when (subscriptionStatus) {
                    SubscriptionType.FREEMIUM, SubscriptionType.PREMIUM -> {
                        AppLog.rootTree.debug("Further checks")

                        o_2(
                            SingleFromCallable(CallableDispatcher(interactor, 2)),
                            SwitchingCallback(interactor, subscriptionStatus, 1) as Function<Any?, Single<Any?>>
                        )
                    }
                    else -> {
                        AppLog.rootTree.debug("Will not display rate dialog for this subscription status")
                        Single.just(RateDialogDisplayState.NONE)
                    }
                }
            }
            2 -> {
                val repository = target as DiagnosticRepositoryImpl
                // The response is passed unchanged to the repository's diagnosticBannerMapper, and
                // whatever that returns becomes the mapped value.
                return repository.diagnosticBannerMapper.invoke(
                    value as DiagnosticBannerResponse
                )
            }
            else -> {
                val fragment = target as InputPhoneFragment
                // The incoming value is unused. The result is the phone field's raw text at the
                // moment apply runs.
                return fragment.binding.phoneNumberEt.rawText
            }
        }
    }
}
