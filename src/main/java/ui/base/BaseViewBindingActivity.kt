package ui.base

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.PopupContent
import app.ui.base.BaseBindingDialogFragment
import com.bumptech.glide.h_2
import ga.b_2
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

    @Inject
    lateinit var dialogInteractor: DialogInteractor

    abstract fun getBindingInflater(): ((LayoutInflater) -> VB)

    /**
     * Lazy, so the subclass inflater runs on first getBinding(), after construction, when
     * layoutInflater is usable.
     */
    private val binding = lazy {
        getBindingInflater()(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VB = binding.value as VB

    protected val cleaner = lazy { b_2() }

    /**
     * Final so the cleanup always runs before super; reading cleaner.value creates b_2 here if it
     * was never used.
     */
    final override fun onDestroy() {
        cleaner.value.d()
        super.onDestroy()
    }

    /**
     * SkipStrategy keeps this no-op out of Moxy view state, so it is not replayed on reattach.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun openAuthorizationScreen() {
    }

    final override fun restartMainScreen() {
        val myIntent = Intent(this, MainActivity::class.java)
        // Activities above an existing MainActivity in the task are finished.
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
        // Popup field names differ: isBigImageDialog sets isFullscreen, isFullscreen sets
        // isDarkSystemBar, isCancelable sets isDismissible.
        dialogInteractor.show(
            this,
            PopupContent.AppPopup(
                isFullscreen = isBigImageDialog,
                title = title,
                titleSize = titleSize,
                description = description,
                doneButtonText = positiveButtonText,
                cancelButtonText = secondaryButtonText,
                doneButtonAction = primaryAction,
                cancelButtonAction = secondaryAction,
                isDarkSystemBar = isFullscreen,
                onDialogShow = {
                    h_2.a.forEach { analyticsSystem ->
                        analyticsSystem.trackScreenView(this, this, this)
                    }
                },
                onDialogDismiss = { reason ->
                    screenName?.let {
                        // Dismiss tracking needs a non-null screenName and is skipped once the
                        // activity is finishing.
                        h_2.a.forEach { analyticsSystem ->
                            if (!isFinishing) {
                                analyticsSystem.trackScreenName(this, this, it)
                            }
                        }
                    }
                },
                isDismissible = isCancelable
            )
        )
    }

}
