/*
 * Shows Firebase in-app messages as app popups. displayMessage filters out logged-out users and
 * non-modal layouts, then starts a Glide load of the optional campaign image. DrawableTarget calls
 * showMessage when that load ends, with or without a drawable. showMessage turns the modal message
 * and its custom data into a FIAMMessageModel, picks the popup kind from the data's type key and
 * hands the popup to the dialog interactor for the activity. Unsupported layouts or types are
 * dismissed through the callbacks instead.
 */
package app.inappmessaging

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.binding.PopupContent
import app.callbacks.FiamDisplayController
import app.deeplink2.AppNavigator
import app.logging.AppLog
import app.onboarding.OnboardingScreenFactory
import app.settings.flags.ConnectionStateChecker
import com.bumptech.glide.Glide
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import inappmodel.InAppMessage
import inappmodel.ModalMessage
import torrafen.DialogInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.fiam.FIAMButtonModel
import ru.ixviza.androidapp.model.domain.fiam.FIAMCampaign
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageActions
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageColors
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel
import content.ContentSection
import holder.AppComponentHolder
import inappcallbacks.FiamCallbacks

class InAppMessageDisplay(
    private val activity: FragmentActivity,
    private val dialogInteractor: DialogInteractor,
) : FirebaseInAppMessagingDisplay {

    /**
     * These are assigned in init from the app component rather than by an injector, so all three
     * are set before displayMessage can run.
     */
    @Inject
    lateinit var firebaseStorageImageReferenceInteractor: OnboardingScreenFactory

    @Inject
    lateinit var messageProvider: AppNavigator

    @Inject
    lateinit var isUserLoggedIn: ConnectionStateChecker

    init {
        with(AppComponentHolder.appComponent) {
            firebaseStorageImageReferenceInteractor = chatStoreProvider.get()
            messageProvider = jaldaVexProvider.get()
            isUserLoggedIn = profileCacheProvider.get()
        }
    }

    override fun displayMessage(message: InAppMessage, callbacks: FiamCallbacks) {
        AppLog.rootTree.debug("Got message $message")
        // Returns without touching callbacks, so the message is neither shown nor dismissed here.
        if (!isUserLoggedIn.isActive) {
            AppLog.rootTree.debug("Don't show messages to not logged users!")
            return
        }
        if (message is ModalMessage) {
            // Without an imagePath entry the reference is null. Glide treats a null model as a
            // failed load, so DrawableTarget still shows the message, just without an image.
            val imageUrl = message.data?.get("imagePath")
            val imageReference =
                imageUrl?.let {
                    firebaseStorageImageReferenceInteractor.create(
                        ContentSection.FIAM, imageUrl
                    )
                }
            Glide
                .with(activity)
                .asDrawable()
                .load(imageReference)
                .into(DrawableTarget(this, message, callbacks))
        } else {
            // Assumes callbacks is a FiamDisplayController; any other implementation throws
            // ClassCastException here.
            AppLog.rootTree.error("Choose Modal Message layout in Firebase Console!")
            (callbacks as FiamDisplayController).dismissMessage()
        }
    }

    companion object {
        internal fun InAppMessageDisplay.showMessage(
            inAppMessage: ModalMessage,
            imageDrawable: Drawable?,
            callbacks: FiamCallbacks
        ) {
            // The data's type picks the layout, for example "Card" gives StartSignal and so a
            // CardPopup below. A missing or unknown value gives null, and the message is then
            // dismissed.
            val type = when (inAppMessage.data?.get("type")) {
                "Modal" -> Signal.StopSignal.INSTANCE
                "Card" -> Signal.StartSignal.INSTANCE
                "FullScreen" -> Signal.ValueSignal.INSTANCE
                else -> null
            }

            val title = inAppMessage.title.text ?: ""
            val body = inAppMessage.body?.text ?: ""
            // The button is enabled only when the message has an action, and its text falls back
            // to a fixed label when the action has none.
            val button =
                FIAMButtonModel(
                    text = inAppMessage.action?.button?.text?.text ?: "\u041e\u043a",
                    enabled = inAppMessage.action != null
                )
            val actions = FIAMMessageActions(inAppMessage.action?.url)
            val colors =
                FIAMMessageColors(
                    buttonBackground = inAppMessage.action?.button?.buttonHexColor,
                    titleColor = inAppMessage.title.hexColor,
                    messageColor = inAppMessage.body?.hexColor,
                    buttonTextColor = inAppMessage.action?.button?.text?.hexColor
                )

            // Any non-empty dismiss value turns the close button on, so "false" does too; only a
            // missing or empty value hides it.
            val showCloseButton =
                !inAppMessage.data?.get("dismiss").isNullOrEmpty()

            val campaign = FIAMCampaign(
                id = inAppMessage.campaign?.id,
                name = inAppMessage.campaign?.name,
            )

            val model =
                FIAMMessageModel(
                    type = type,
                    title = title,
                    message = body,
                    button = button,
                    colors = colors,
                    action = actions,
                    image = imageDrawable,
                    dismiss = showCloseButton,
                    campaign = campaign,
                )

            val popupContent = when (model.type) {
                Signal.StopSignal.INSTANCE ->
                    PopupContent.MessagePopup.ModalPopup(model, callbacks)

                Signal.StartSignal.INSTANCE ->
                    PopupContent.MessagePopup.CardPopup(model, callbacks)

                Signal.ValueSignal.INSTANCE ->
                    PopupContent.MessagePopup.FullscreenPopup(model, callbacks)

                else -> {
                    // An unrecognised type never reaches the dialog interactor: the message is
                    // dismissed and the method returns.
                    AppLog.rootTree.error("Error - wrong type in message data")
                    (callbacks as FiamDisplayController).dismissMessage()
                    return
                }
            }
            dialogInteractor.showPopup(activity, popupContent)
        }
    }
}
