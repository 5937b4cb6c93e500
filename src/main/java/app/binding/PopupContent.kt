/*
 * Describes each popup the app can show as a sealed tree of dialog fragments. Every leaf class
 * fixes which layout inflater builds its view binding and chooses which caller callbacks reach the
 * shared base constructor. The base stores the inflater, the optional primary and secondary button
 * actions, the dismiss and show hooks, the fullscreen and cancellable flags, and an optional block
 * typed against the same binding. Nested sealed groups collect leaves that share an inflater
 * (PremiumPopup, FinishTrialPopup), need a setup block (BlockPopup) or carry a message model with
 * its callbacks (MessagePopup). Because the tree is sealed, a `when` over PopupContent can cover
 * every leaf without an else branch.
 */
package app.binding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import binding.AdditionalPurchasePopupBinding
import binding.CardViewButtonBinding
import binding.CardViewTextBinding
import binding.ConstraintButtonTextBinding
import binding.ConstraintImageButtonBinding
import binding.ConstraintImageTextBinding
import binding.ConstraintTextImageBinding
import binding.PriceCardBinding
import binding.ViewDialogBinding
import inappcallbacks.FiamCallbacks
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel

/**
 * The type parameter VB ties bindingInflater's result to the receiver and argument of block, so a
 * setup block written for one binding cannot be paired with an inflater that produces another. The
 * button actions use a star-projected BaseBindingDialogFragment receiver, so one action type works
 * for every binding. The base has no defaults of its own; every value comes from a subclass
 * constructor, and block has no default here, so callers that leave it out go through the
 * secondary constructor.
 */
sealed class PopupContent<VB : ViewBinding>(
    val bindingInflater: (LayoutInflater) -> VB, // layout inflater
    val primaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?, // positive button action
    val secondaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?, // neutral button action
    val dismissAction: (() -> Unit)?, // dismiss action
    val showAction: ((String) -> Unit)?, // show action
    val fullscreen: Boolean, // is dialog full screen
    val block: (BaseBindingDialogFragment<VB>.(dialogBinding: VB) -> Unit)?,
    val cancellable: Boolean, // is dialog cancellable
) : BaseDialogFragment() {

    /**
     * Handles every subclass that does not pass a block, such as PremiumPopup, MessagePopup,
     * FinishTrialPopup and the plain leaves. It forwards all arguments unchanged and sets block to
     * null. A call that names every parameter except block resolves here, because the primary
     * constructor has no default for block.
     */
    constructor(
        bindingInflater: (LayoutInflater) -> VB,
        primaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?,
        secondaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?,
        dismissAction: (() -> Unit)?,
        showAction: ((String) -> Unit)?,
        fullscreen: Boolean,
        cancellable: Boolean
    ) : this(
        bindingInflater,
        primaryAction,
        secondaryAction,
        dismissAction,
        showAction,
        fullscreen,
        null,
        cancellable
    )

    /**
     * Forwards the positive and neutral actions, the dismiss hook and the show hook to the base.
     * With all defaults it is a cancellable dialog with no actions. As a data class its equals and
     * hashCode include the lambda properties, which Kotlin compares by reference, so two instances
     * built from separate lambda literals are never equal.
     */
    data class AlreadyHasSubjectPopup(
        val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
        val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
        val _dismissCallback: (() -> Unit)? = null, // dismiss action
        val _showCallback: ((String) -> Unit)? = null, // show action
        val _fullscreen: Boolean = false, // is dialog full screen
        val _cancellable: Boolean = true, // is dialog cancellable
    ) : PopupContent<ViewDialogBinding>(
        ViewDialogBindingInflater,
        _positiveAction,
        _neutralAction,
        _dismissCallback,
        _showCallback,
        fullscreen = false,
        cancellable = _cancellable
    )

    /**
     * Same parameters and forwarding as AlreadyHasSubjectPopup, with ViewDialogInflaterOne in
     * place of ViewDialogBindingInflater. Both produce ViewDialogBinding, so telling the two apart
     * depends on the leaf type, not the binding type.
     */
    data class LetsTalkPopup(
        val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
        val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
        val _dismissCallback: (() -> Unit)? = null, // dismiss action
        val _showCallback: ((String) -> Unit)? = null, // show action
        val _fullscreen: Boolean = false, // is dialog full screen
        val _cancellable: Boolean = true, // is dialog cancellable
    ) : PopupContent<ViewDialogBinding>(
        ViewDialogInflaterOne,
        _positiveAction,
        _neutralAction,
        _dismissCallback,
        _showCallback,
        fullscreen = false,
        cancellable = _cancellable
    )

    /**
     * Only the dismiss and show hooks are passed on; the base's primaryAction and secondaryAction
     * are null for this popup. It builds its view with ViewDialogInflaterThree.
     */
    data class QRActivationCongratsPopup(
        val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null,
        val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null,
        val _dismissCallback: (() -> Unit)? = null,
        val _showCallback: ((String) -> Unit)? = null,
        val _fullscreen: Boolean = false,
        val _cancellable: Boolean = true,
    ) : PopupContent<ViewDialogBinding>(
        ViewDialogInflaterThree,
        null,
        null,
        _dismissCallback,
        _showCallback,
        fullscreen = false,
        cancellable = _cancellable
    )

    /**
     * Built the same way as QRActivationCongratsPopup, but with ViewDialogInflaterFour: dismiss
     * and show hooks are forwarded, and the base button actions are null.
     */
    data class TrialNewUsersPopup(
        val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null,
        val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null,
        val _dismissCallback: (() -> Unit)? = null,
        val _showCallback: ((String) -> Unit)? = null,
        val _fullscreen: Boolean = false,
        val _cancellable: Boolean = true,
    ) : PopupContent<ViewDialogBinding>(
        ViewDialogInflaterFour,
        null,
        null,
        _dismissCallback,
        _showCallback,
        fullscreen = false,
        cancellable = _cancellable
    )

    /**
     * Passes only _positiveAction to the base, as primaryAction. The base's secondaryAction,
     * dismissAction and showAction are null for this popup, so the base holds no dismiss or show
     * callback to run.
     */
    data class BlockedPopup(
        val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
        val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
        val _dismissCallback: (() -> Unit)? = null, // dismiss action
        val _showCallback: ((String) -> Unit)? = null, // show action
        val _fullscreen: Boolean = false, // is dialog full screen
        val _cancellable: Boolean = true, // is dialog cancellable
    ) : PopupContent<ViewDialogBinding>(
        ViewDialogBindingInflater3,
        _positiveAction,
        null,
        null,
        null,
        fullscreen = false,
        cancellable = _cancellable
    )

    /**
     * Holds its own display settings (image, texts, text sizes, margin, close button flag) next to
     * the usual callback properties. All of them default to null. The button lambdas are typed
     * against BaseBindingDialogFragment<ViewDialogBinding> and live only on this class, while the
     * base's primaryAction and secondaryAction are null. Code that needs them must read them from
     * the AppPopup instance, not from the base fields. The view comes from
     * ViewDialogBindingInflater2.
     */
    data class AppPopup(
        val isBigImageDialog: Boolean? = null,
        val dialogImageID: Int? = null,
        val header: String? = null,
        val title: String? = null,
        val description: String? = null,
        val descriptionSize: Int? = null,
        val positiveButtonText: String? = null,
        val neutralButtonText: String? = null,
        val positiveButtonAction: (BaseBindingDialogFragment<ViewDialogBinding>.() -> Unit)? = null,
        val neutralButtonAction: (BaseBindingDialogFragment<ViewDialogBinding>.() -> Unit)? = null,
        val titleSize: Int? = null,
        val titleBottomMargin: Int? = null,
        val closeButtonShow: Boolean? = null,
        val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
        val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
        val _dismissCallback: (() -> Unit)? = null, // dismiss action
        val _showCallback: ((String) -> Unit)? = null, // show action
        val _fullscreen: Boolean = false, // is dialog full screen
        val _cancellable: Boolean = true, // is dialog cancellable
    ) : PopupContent<ViewDialogBinding>(
        bindingInflater = ViewDialogBindingInflater2,
        primaryAction = null,
        secondaryAction = null,
        dismissAction = _dismissCallback,
        showAction = _showCallback,
        fullscreen = false,
        cancellable = _cancellable
    )

    /**
     * All premium leaves share ViewDialogInflaterTwo and ViewDialogBinding, so they differ only in
     * leaf type. This constructor passes no block, so it uses the base's secondary constructor. A
     * new premium variant needs only its own data class here.
     */
    sealed class PremiumPopup(
        primaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?,
        secondaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?,
        dismissAction: (() -> Unit)?,
        showAction: ((String) -> Unit)?,
        fullscreen: Boolean,
        cancellable: Boolean
    ) : PopupContent<ViewDialogBinding>(
        bindingInflater = ViewDialogInflaterTwo,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        dismissAction = dismissAction,
        showAction = showAction,
        fullscreen = fullscreen,
        cancellable = cancellable
    ) {
        // Forwards the dismiss and show hooks; the base button actions are null. With defaults it
        // builds a cancellable dialog from the shared premium inflater.
        data class PremiumCongratsPopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : PremiumPopup(
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = _showCallback,
            fullscreen = false,
            cancellable = _cancellable
        )

        // Same parameters and forwarding as PremiumCongratsPopup. Only the leaf type separates it
        // from the other premium variants.
        data class PremiumOneSubjectTypePopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : PremiumPopup(
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = _showCallback,
            fullscreen = false,
            cancellable = _cancellable
        )

        // Same shape as the other premium leaves: dismiss and show hooks forwarded, base button
        // actions null, shared premium inflater.
        data class PremiumTwoSubjectTypePopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : PremiumPopup(
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = _showCallback,
            fullscreen = false,
            cancellable = _cancellable
        )

        // Last premium variant, with the same forwarding as its siblings. Adding a leaf to this
        // sealed group makes an exhaustive `when` over PremiumPopup stop compiling until it
        // handles the new case.
        data class PremiumThreeSubjectTypePopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : PremiumPopup(
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = _showCallback,
            fullscreen = false,
            cancellable = _cancellable
        )
    }

    /**
     * Unlike the other groups, BlockPopup passes block through the base's primary constructor.
     * Each leaf can then supply a setup function that gets the inflated binding of its own layout
     * type VB. The block's receiver is BaseBindingDialogFragment<VB>, so it can use the fragment
     * together with the typed binding.
     */
    sealed class BlockPopup<VB : ViewBinding>(
        bindingInflater: (LayoutInflater) -> VB, // layout inflater
        primaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?, // positive button action
        secondaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?, // neutral button action
        dismissAction: (() -> Unit)?, // dismiss action
        showAction: ((String) -> Unit)?, // show action
        fullscreen: Boolean, // is dialog full screen
        block: (BaseBindingDialogFragment<VB>.(dialogBinding: VB) -> Unit)?, // inflate method
        cancellable: Boolean // is dialog cancellable
    ) : PopupContent<VB>(
        bindingInflater = bindingInflater,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        dismissAction = dismissAction,
        showAction = showAction,
        fullscreen = fullscreen,
        block = block,
        cancellable = cancellable
    ) {

        /**
         * Uses ConstraintButtonTextBinding built by AppUpdateDialogInflater. Only _block and
         * _cancellable reach the base; the dismiss hook, the show hook and both button actions are
         * null there. Any behaviour for this popup has to live in the block.
         */
        data class AppUpdatePopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _block: (BaseBindingDialogFragment<ConstraintButtonTextBinding>.(dialogBinding: ConstraintButtonTextBinding) -> Unit)? = null, // inflate method
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : BlockPopup<ConstraintButtonTextBinding>(
            bindingInflater = AppUpdateDialogInflater,
            primaryAction = null,
            secondaryAction = null,
            dismissAction = null,
            showAction = null,
            fullscreen = false,
            block = _block,
            cancellable = _cancellable
        )

        /**
         * Forwards the dismiss hook and the block, typed for ConstraintImageTextBinding from
         * ReadyMaximumDialogInflater. The show hook and the button actions reach the base as null.
         */
        data class GetReadyMaximumPopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _block: (BaseBindingDialogFragment<ConstraintImageTextBinding>.(dialogBinding: ConstraintImageTextBinding) -> Unit)? = null, // inflate method
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : BlockPopup<ConstraintImageTextBinding>(
            bindingInflater = ReadyMaximumDialogInflater,
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = null,
            fullscreen = false,
            block = _block,
            cancellable = _cancellable
        )

        /**
         * Forwards the dismiss hook and a block typed for AdditionalPurchasePopupBinding, built by
         * AdditionalPurchaseDialogInflater. The show hook and button actions are null in the base,
         * so any purchase controls must be wired inside the block.
         */
        data class AdditionalPurchasePopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _block: (BaseBindingDialogFragment<AdditionalPurchasePopupBinding>.(dialogBinding: AdditionalPurchasePopupBinding) -> Unit)? = null, // inflate method
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : BlockPopup<AdditionalPurchasePopupBinding>(
            bindingInflater = AdditionalPurchaseDialogInflater,
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = null,
            fullscreen = false,
            block = _block,
            cancellable = _cancellable,
        )
        /**
         * Same forwarding as AdditionalPurchasePopup, with ConstraintTextImageBinding from
         * SupportServiceDialogInflater. The dismiss hook and block are passed on; the show hook
         * and button actions are null.
         */
        data class SupportServicePopup(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = false, // is dialog full screen
            val _block: (BaseBindingDialogFragment<ConstraintTextImageBinding>.(dialogBinding: ConstraintTextImageBinding) -> Unit)? = null, // inflate method
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : BlockPopup<ConstraintTextImageBinding>(
            bindingInflater = SupportServiceDialogInflater,
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = null,
            fullscreen = false,
            block = _block,
            cancellable = _cancellable
        )
    }

    /**
     * Carries a FIAMMessageModel and its FiamCallbacks as public base properties instead of
     * lambdas. All four base callbacks are null, so anything the user does on these popups has to
     * go through popupCallbacks. No block is passed, so the base's secondary constructor is used.
     * Each leaf picks its own binding type.
     */
    sealed class MessagePopup<VB : ViewBinding>(
        bindingInflater: (LayoutInflater) -> VB,
        val popupMessage: FIAMMessageModel,
        val popupCallbacks: FiamCallbacks,
        fullscreen: Boolean,
        cancellable: Boolean,
    ): PopupContent<VB>(
        bindingInflater = bindingInflater,
        primaryAction = null,
        secondaryAction = null,
        dismissAction = null,
        showAction = null,
        fullscreen = fullscreen,
        cancellable = cancellable
    ) {
        /**
         * Uses ConstraintImageButtonBinding from FullscreenPopupInflater. It is the only
         * MessagePopup leaf that passes fullscreen as true, and it passes cancellable as the
         * literal true.
         */
        data class FullscreenPopup(
            val _message: FIAMMessageModel,
            val _callbacks: FiamCallbacks,
            val _cancellable: Boolean = true,
        ) : MessagePopup<ConstraintImageButtonBinding>(
            FullscreenPopupInflater,
            _message,
            _callbacks,
            true,
            cancellable = true,
            )

        /**
         * Passes fullscreen false and cancellable true to the base, and builds a
         * CardViewButtonBinding with ModalPopupInflater.
         */
        data class ModalPopup(
            val _message: FIAMMessageModel,
            val _callbacks: FiamCallbacks,
            val _cancellable: Boolean = true,
        ) : MessagePopup<CardViewButtonBinding>(
            ModalPopupInflater,
            _message,
            _callbacks,
            false,
            true,
            )

        /**
         * Same flags as ModalPopup (not fullscreen, cancellable true), but with a
         * CardViewTextBinding from FiamCardPopupInflater.
         */
        data class CardPopup(
            val _message: FIAMMessageModel,
            val _callbacks: FiamCallbacks,
            val _cancellable: Boolean = true,
        ) : MessagePopup<CardViewTextBinding>(
            FiamCardPopupInflater,
            _message,
            _callbacks,
            false,
            true,
        )
    }

    /**
     * Both finish-trial leaves share TrialFinishInflater and PriceCardBinding, and no block is
     * passed, so the base's secondary constructor is used. Subclasses supply the fullscreen and
     * cancellable values as they are.
     */
    sealed class FinishTrialPopup(
        primaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?,
        secondaryAction: (BaseBindingDialogFragment<*>.() -> Unit)?,
        dismissAction: (() -> Unit)?,
        showAction: ((String) -> Unit)?,
        fullscreen: Boolean,
        cancellable: Boolean,
    ) : PopupContent<PriceCardBinding>(
        bindingInflater = TrialFinishInflater,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        dismissAction = dismissAction,
        showAction = showAction,
        fullscreen = fullscreen,
        cancellable = cancellable
    ) {
        /**
         * _fullscreen defaults to true here and is forwarded to the base, so without an argument
         * this popup is fullscreen and cancellable. The dismiss and show hooks are passed on; the
         * base button actions are null.
         */
        data class FinishTrialNoSubjects(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = true, // is dialog full screen
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : FinishTrialPopup(
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = _showCallback,
            fullscreen = _fullscreen,
            cancellable = _cancellable
        )

        /**
         * Same defaults and forwarding as FinishTrialNoSubjects: fullscreen and cancellable unless
         * the caller passes false. Only the leaf type separates the two, since both inflate
         * PriceCardBinding through TrialFinishInflater.
         */
        data class FinishTrialWithSubjects(
            val _positiveAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // positive button action
            val _neutralAction: (BaseBindingDialogFragment<*>.() -> Unit)? = null, // neutral button action
            val _dismissCallback: (() -> Unit)? = null, // dismiss action
            val _showCallback: ((String) -> Unit)? = null, // show action
            val _fullscreen: Boolean = true, // is dialog full screen
            val _cancellable: Boolean = true, // is dialog cancellable
        ) : FinishTrialPopup(
            primaryAction = null,
            secondaryAction = null,
            dismissAction = _dismissCallback,
            showAction = _showCallback,
            fullscreen = _fullscreen,
            cancellable = _cancellable
        )
    }
}
