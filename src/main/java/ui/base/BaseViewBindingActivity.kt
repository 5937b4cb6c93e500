/*
 * Base activity that builds its ViewBinding lazily from the subclass's inflater and owns a
 * CompositeDisposable that is disposed on destroy. It also handles the screen callbacks for
 * restarting the main screen and showing popups. binding is inflated on first access, so
 * layoutInflater must be usable by then. showAppDialog packs its arguments into a
 * PopupContent.AppPopup and passes it to the injected DialogInteractor.
 */
package ui.base

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.PopupContent
import app.ui.base.BaseBindingDialogFragment
import com.bumptech.glide.h_2
import io.reactivex.disposables.CompositeDisposable as b_2
import torrafen.DialogInteractor
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.ixviza.androidapp.presentation.screens.main.MainActivity

/**
 * Base class for activities that inflate via ViewBinding using MvpAppCompatActivity
 * Implements section related to binding, DI and dialog
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : MvpAppCompatActivity(),
    BaseScreenView {

    /**
     * It stays unset until injection runs; reading it earlier, for example in showAppDialog,
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialogInteractor: DialogInteractor

    abstract val bindingInflater: ((LayoutInflater) -> VB)

    /**
     * Kotlin's lazy is synchronized by default, so the inflater runs once and every later read of
     * binding returns that same instance.
     */
    private val bindingHolder = lazy {
        bindingInflater(layoutInflater)
    }

    val binding: VB get() = bindingHolder.value

    /**
     * The disposable is created on first access; onDestroy reads value, so one is created at that
     * point even if nothing was added.
     */
    protected val cleaner = lazy { b_2() }

    /**
     * Because this is final, subclasses cannot override it; subscriptions are disposed before
     * super.onDestroy runs.
     */
    final override fun onDestroy() {
        cleaner.value.dispose()
        super.onDestroy()
    }

    @StateStrategyType(SkipStrategy::class)
    override fun openAuthorizationScreen() {
    }

    final override fun restartMainScreen() {
        val myIntent = Intent(this, MainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front and
        // closes the activities above it, instead of stacking a new copy.
        myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        myIntent.action = "restart_main_activity"
        startActivity(myIntent)
    }

    final override fun showAppDialog(
        titleSize: Int,
        title: String,
        description: String,
        primaryAction: ((owner: BaseBindingDialogFragment<*>) -> Unit)?,
        secondaryAction: ((owner: BaseBindingDialogFragment<*>) -> Unit)?,
        positiveButtonText: String?,
        secondaryButtonText: String?,
        isBigImageDialog: Boolean?,
        screenName: String?,
        isFullscreen: Boolean,
        isDismissible: Boolean,
        isCancelable: Boolean
    ) {
        // The first argument is the dialog image id; isFullscreen sets closeButtonShow, and
        // isCancelable sets whether the popup can be cancelled.
        dialogInteractor.showPopup(
            this,
            PopupContent.AppPopup(
                isBigImageDialog = isBigImageDialog,
                title = title,
                dialogImageID = titleSize,
                description = description,
                positiveButtonText = positiveButtonText,
                neutralButtonText = secondaryButtonText,
                positiveButtonAction = primaryAction,
                neutralButtonAction = secondaryAction,
                closeButtonShow = isFullscreen,
                _showCallback = {
                    h_2.a.forEach { analyticsSystem ->
                        analyticsSystem.trackScreen(this, this, this)
                    }
                },
                _dismissCallback = {
                    screenName?.let {
                        // This runs on dismiss only when screenName is non-null, and it skips
                        // reporting while the activity is finishing.
                        h_2.a.forEach { analyticsSystem ->
                            if (!isFinishing) {
                                analyticsSystem.reportScreenView(this, this, it)
                            }
                        }
                    }
                },
                _cancellable = isCancelable
            )
        )
    }

}
