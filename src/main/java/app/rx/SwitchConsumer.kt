/*
 * Sends each value an RxJava stream emits to one branch, chosen by the integer mode fixed when the
 * consumer is built. Each branch casts the stored target to one presenter, fragment, provider or
 * callback type, and casts the emitted value to the type that branch expects. Modes 0 through 16
 * each have their own branch, and any other value falls through to the onboarding-chat branch at
 * the end. The casts are unchecked, so the caller must pair the mode with a matching target and
 * stream, or accept throws a ClassCastException. Most branches hand an error to a presenter
 * together with a retry action built around that same presenter.
 */
package app.rx

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.userclass.InitializeUserClassCache
import com.selnodex.models.PaywallModel
import app.deeplink.DeepLinkEngine
import app.belvinor.PresenterPrimaryAction
import app.diagnostictasks.DiagnosticTaskRetryAction as DiagnosticTaskListErrorAction
import app.gift.GiftNetworkCheckHandler
import io.reactivex.functions.Consumer as c_2
import app.deeplink2.DeepLinkManager
import app.logging.AppLog
import navigation.MainPresenterAction
import app.payment.config.RemoteBuyScreenSubjectParamsProvider
import app.cache.CrudStore
import app.task.TaskRetryAction as TaskPresenterErrorAction
import app.taskscontainer.TasksContainerErrorAction
import app.inject.Quartet

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.appupdate.UpdateType
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPromoBlockType
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.model.framework.chatkit.config.ShowAfterType
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerPresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsPresenter
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages.SubjectPackagesPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment

// Consumer shared by several Rx subscriptions; the mode selects which action it performs on the target.
class SwitchConsumer(instance: Any?, mode: Int) : c_2<Any?> {
    /**
     * The target is held for the consumer's lifetime and is cast anew on every call to accept.
     */
    private val target: Any? = instance
    /**
     * The values 0 to 16 select explicit branches, and every other value reaches the else branch.
     */
    private val action: Int = mode

    /**
     * The suppression is needed because casts to Iterable<PaywallModel>, List<Nothing> and the
     * function type cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // Each condition tests equality with a distinct number, so the order of the branches
        // matters only for the final else.
        when {
            action == 16 -> (this.target as TasksContainerPresenter).let { presenter ->
                presenter.handleError(t as Throwable, TasksContainerErrorAction(presenter))
            }
            action == 15 -> (this.target as TaskPresenter)
                .let { presenter ->
                    val error = t as Throwable
                    // The retry button is shown before the error is delegated, so it is visible
                    // whatever handleError does next.
                    presenter.viewState.showLoadAgainButton()
                    presenter.handleError(error, TaskPresenterErrorAction(presenter))
                }
            // The emitted Quartet carries the paywall models first, the buy-screen config second,
            // the user's class third and the subscription levels fourth.
            action == 14 -> (this.target as SubjectPackagesPresenter).let { presenter ->
                val quartet = t as Quartet<*, *, *, *>
                val levels = quartet.fourth as UserSubscriptionLevelsModel
                val userClass = quartet.third as UserClass
                val buyScreenSubjectParamsConfig = quartet.second as BuyScreenSubjectParamsConfig
                // The paywalls are scanned in list order, taking the first one that matches the
                // class uuid or is marked default. A default listed before a class-specific
                // paywall therefore wins, and a null isDefault counts as false. If nothing
                // matches, the whole branch returns early and leaves the view untouched.
                val paywall = buyScreenSubjectParamsConfig.paywalls.firstOrNull { paywall ->
                    userClass.uuid == paywall.classId || (paywall.isDefault ?: false)
                } ?: return@let
                // The paywall's paywallId must equal some model's developerId. A missing model or
                // null products aborts the branch the same way as a missing paywall.
                val paywallModel = (quartet.first as Iterable<PaywallModel>).firstOrNull { paywall.paywallId == it.developerId } ?: return@let
                val products = paywallModel.products ?: return@let
                // The title is set before the packages are built, so it appears even when no
                // package survives the filtering.
                presenter.viewState.setTitle(paywall.subjectPackagesTitle)
                // The filter keeps only items whose period, subject package and product all
                // resolve, which is what stops the repeated first calls in map from throwing
                // NoSuchElementException. For example, an item whose periodId is absent from
                // paywall.periods is dropped here and never mapped.
                val packages = (paywall.items.toList().filter { paywallPackage ->
                    val period = paywall.periods.firstOrNull { period -> period.id == paywallPackage.periodId }
                    val subjectPackage = paywall.subjectPackages.firstOrNull { subjectPackage -> subjectPackage.id == paywallPackage.subjectPackage }
                    val mappingProduct = products.firstOrNull { product ->
                        product.vendorProductId == paywallPackage.googlePlayProductId || product.vendorProductId == paywallPackage.googlePlaySubscriptionId
                    }
                    period != null && subjectPackage != null && mappingProduct != null
                }.map { paywallPackage ->
                    SelectSubjectPackageModel(
                        id = paywall.subjectPackages.first { it.id == paywallPackage.subjectPackage }.id,
                        name = paywall.subjectPackages.first { it.id == paywallPackage.subjectPackage }.name,
                        order = paywall.subjectPackages.first { it.id == paywallPackage.subjectPackage }.order,
                        productPromo = paywall.subjectPackages.first { it.id == paywallPackage.subjectPackage }.productPromo,
                        periodId = paywall.periods.first { it.id == paywallPackage.periodId }.id,
                        subjectCount = paywall.subjectPackages.first { it.id == paywallPackage.subjectPackage }.subjectCount,
                        isDefault = paywall.subjectPackages.first { it.id == paywallPackage.subjectPackage }.isDefault,
                        price = presenter.paymentPriceInteractor.formatPrice(products.first {
                            // A product matches when its vendorProductId equals either the item's
                            // product id or its subscription id. The same test is repeated for
                            // every price field.
                            it.vendorProductId == paywallPackage.googlePlayProductId || it.vendorProductId == paywallPackage.googlePlaySubscriptionId
                        }),
                        introductoryPrice = presenter.paymentPriceInteractor.getIntroPriceLabel(products.first {
                            it.vendorProductId == paywallPackage.googlePlayProductId || it.vendorProductId == paywallPackage.googlePlaySubscriptionId
                        }),
                        pricePerMonth = presenter.paymentPriceInteractor.formatMonthlyPrice(products.first {
                            it.vendorProductId == paywallPackage.googlePlayProductId || it.vendorProductId == paywallPackage.googlePlaySubscriptionId
                        }),
                        introductoryDiscount = presenter.paymentPriceInteractor.getDiscountLabel(products.first {
                            it.vendorProductId == paywallPackage.googlePlayProductId || it.vendorProductId == paywallPackage.googlePlaySubscriptionId
                        }),
                        isIntroOfferEnabled = products.first {
                            it.vendorProductId == paywallPackage.googlePlayProductId || it.vendorProductId == paywallPackage.googlePlaySubscriptionId
                        }.introductoryDiscount?.price != null
                    )
                }).toMutableList()
                // Only the first level with the SUBSCRIPTION purchase type counts, and levels with
                // other purchase types are ignored.
                val levelModel = levels.data.firstOrNull { level -> level.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION }
                val subscriptionPeriodId = levelModel?.period
                val subscriptionPackageId = levelModel?.subjectPackage
                // The period is looked up only when both the period id and the package id are
                // present.
                val subscriptionPeriod = if (subscriptionPeriodId != null && subscriptionPackageId != null) {
                    paywall.periods.firstOrNull {
                        it.id == subscriptionPeriodId
                    }
                } else {
                    null
                }
                // The package is resolved only after the period resolves, so the upgrade filter
                // runs only when both are found.
                val subscriptionPackage = if (subscriptionPeriod != null) {
                    paywall.subjectPackages.firstOrNull {
                        it.id == subscriptionPackageId
                    }
                } else {
                    null
                }
                // With an active subscription only upgrades are offered: more subjects for the same period or a longer period
                val filteredPackages = if (subscriptionPeriod != null && subscriptionPackage != null) {
                    // Take a current plan of 3 months with 2 subjects. A 3-month package with 3
                    // subjects passes, and a 3-month package with 2 subjects fails. A 6-month
                    // package with 2 subjects passes, and any 1-month package fails. A null
                    // subjectCount counts as Int.MAX_VALUE, so when the subscription's own count
                    // is null, no same-period package can pass. Packages whose period cannot be
                    // found are dropped.
                    packages.filter { packageModel ->
                        val period = paywall.periods.firstOrNull {
                            it.id == packageModel.periodId
                        }
                        (period != null && subscriptionPeriod.monthCount == period.monthCount && (packageModel.subjectCount ?: Int.MAX_VALUE) > (subscriptionPackage.subjectCount ?: Int.MAX_VALUE)) || (period != null && period.monthCount > subscriptionPeriod.monthCount && (packageModel.subjectCount ?: Int.MAX_VALUE) >= (subscriptionPackage.subjectCount ?: Int.MAX_VALUE))
                    }.toMutableList()
                } else {
                    // Without a resolvable subscription, every package built above is offered
                    // unchanged.
                    packages
                }
                // The list is stored first. Only if a period is already selected is
                // loadPackagesForPeriod then called with that period.
                presenter.subjectPackages = filteredPackages
                presenter.selectedPeriod?.let {
                    presenter.loadPackagesForPeriod(it)
                }
                // Only the first enabled block of type SUBJECT_PACKAGE is shown. If none exists,
                // no promo call is made.
                paywall.promoBlocks.firstOrNull {
                    it.type == SubjectPromoBlockType.SUBJECT_PACKAGE && it.enabled
                }?.let {
                    presenter.viewState.showPromoBlock(it.text)
                }
                // The loading view is hidden only on this full path, because each early return
                // above skips this line.
                presenter.viewState.showContentLoadingView(false)
            }
            // The emitted value is ignored, and the branch only switches the loading indicator on.
            action == 13 -> {
                (this.target as FeedbackPresenter).let { presenter ->
                    presenter.viewState.showLoading(true)
                }
            }
            // The emitted throwable is logged through the log tree passed in as the target.
            action == 12 -> (this.target as AppLog.LogTree).error(t as Throwable)
            // A missing cached user class sends the user to authorization without error handling.
            // Every other throwable is logged and then handled with a retry action.
            action == 11 -> {
                (this.target as MainPresenter).let { presenter ->
                    when (t) {
                        is InitializeUserClassCache.UserClassNotSetException -> {
                            AppLog.debug("User class is not set in cache")
                            presenter.viewState.showLoading(false)
                            presenter.viewState.openAuthorizationScreen()
                        }
                        else -> {
                            AppLog.error(t as Throwable)
                            presenter.handleError(t, MainPresenterAction(presenter))
                        }
                    }
                }
            }
            // The gifts error is handled with a network-check action wrapping the same presenter.
            action == 10 -> (this.target as GiftsPresenter).let { presenter ->
                presenter.handleError(t as Throwable, GiftNetworkCheckHandler(presenter))
            }
            // Task-list errors get a retry action bound to the same presenter.
            action == 9 -> (this.target as DiagnosticTaskListPresenter).let { presenter ->
                presenter.handleError(t as Throwable, DiagnosticTaskListErrorAction(presenter))
            }
            // The emitted list goes straight to showItems, and the cast does not check the element
            // type.
            action == 8 -> {
                (this.target as DiagnosticListPresenter).let { presenter ->
                    presenter.viewState.showItems(t as List<Nothing>)
                }
            }
            // The error is passed on with the primary action built around the same presenter as
            // its retry action.
            action == 7 -> (this.target as BelviNorPresenter).let { presenter ->
                presenter.handleError(t as Throwable, PresenterPrimaryAction(presenter))
            }
            // Chat-start failures go to the view without passing through handleError.
            action == 6 -> (this.target as OnboardingChatPresenter).let { presenter ->
                presenter.viewState.onStartChattingError(t as Throwable)
            }
            // Each emitted string is the current first name. The empty-name error is cleared on
            // every change, and submit is enabled only when the name has a non-whitespace
            // character, so "  " disables it.
            action == 5 -> {
                (this.target as InputUserDataFragment).let { fragment ->
                    val firstName = t as String
                    val presenter = fragment.presenter
                    presenter.viewState.showEmptyNameError(false)
                    presenter.viewState.setSubmitButtonEnabled(firstName.isNotBlank())
                }
            }
            // Only a CrudStoreException opens the user-classes screen, and any other throwable is
            // dropped without effect.
            action == 4 -> (this.target as AuthContainerPresenter).let { presenter ->
                (t as Throwable).let {
                    if (it is CrudStore.CrudStoreException) {
                        presenter.viewState.openUserClassesScreen()
                    }
                }
            }
            // The emitted value is ignored, and a fixed message is logged before failInternal is
            // called.
            action == 3 -> (this.target as DeepLinkEngine).let { engine ->
                AppLog.error("DeepLinkEngineError: Error while get subjects")
                engine.failInternal()
            }
            // Each emitted config replaces the provider's cached one.
            action == 2 -> (this.target as RemoteBuyScreenSubjectParamsProvider).let { provider: RemoteBuyScreenSubjectParamsProvider ->
                provider.cachedConfig = t as BuyScreenSubjectParamsConfig
            }
            // The URI text is shown before the link is resolved.
            action == 1 -> (this.target as DeepLinkManager).let { manager ->
                val uri = t as Uri
                manager.setDeepLink.showMessage(uri.toString())
                manager.resolveLink()
            }
            // Here the target is a two-argument callback, and a failure to fetch the update config
            // is reported to it as null with UpdateType.NONE.
            action == 0 -> (this.target as (Any?, UpdateType) -> Unit).let { onUpdateAvailableListener ->
                AppLog.debug("Failed getting app update config: ${t as Throwable}")
                onUpdateAvailableListener.invoke(null, UpdateType.NONE)
            }
            else -> (this.target as UserClassesFragment).let { fragment ->
                val model = t as OnboardingChatRemoteConfigModel
                // The chat is shown only when it is enabled and set to appear after AUTH.
                // Otherwise the flow moves straight to the next screen.
                if (model.conditions.enabled && model.conditions.showAfter == ShowAfterType.AUTH) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the config arrives.
                    val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    val chatFragment: Fragment = OnboardingChatFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("fromClicks", false)
                    chatFragment.arguments = bundle
                    // add keeps the current fragment beneath the chat. The class name serves as
                    // both the tag and the back-stack entry, so popping the stack returns to the
                    // user-classes screen.
                    transaction.add(R.id.viewActivityFragmentContainer, chatFragment, OnboardingChatFragment::class.java.name)
                    transaction.addToBackStack(OnboardingChatFragment::class.java.name)
                    // commit schedules the transaction to run asynchronously rather than executing
                    // it immediately.
                    transaction.commit()
                } else {
                    fragment.openNextScreen()
                }
            }
        }
    }
}
