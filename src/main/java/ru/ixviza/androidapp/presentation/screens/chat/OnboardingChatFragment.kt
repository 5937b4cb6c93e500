/*
 * Shows the onboarding bot chat that OnboardingChatPresenter drives through the ChatView
 * callbacks: messages go into a ChatKit MessagesListAdapter, answer variants become buttons or
 * chips in chipGroupVariants, and a picked variant goes back to the presenter. The close button,
 * the back key and the end of the chat all lead to handleBackOrSubmit. That method either pops the
 * back stack, when the fragment was opened with fromClicks, or waits for the chat config first.
 * Injection runs in init, and the adapter is built before loadConfig, so every presenter callback
 * finds its fields already set.
 */
package ru.ixviza.androidapp.presentation.screens.chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import app.callbacks.LoggingMappers
import callbacks.GlideImageLoader
import chat.ChatMessage
import app.onboarding.listeners.ChatView
import com.bumptech.glide.h_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import app.chat.holders.MessageHolderOwner
import holder.AppComponentHolder
import app.onboarding.OnboardingChatConfigProvider
import javax.inject.Inject
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentOnboardingChatBinding
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.chatkit.messages.MessagesListAdapter
import app.util2.asyncSingle
import app.analytics.ScreenNameProvider
import app.rx.ResultConsumer

class OnboardingChatFragment : BaseBindingFragment<FragmentOnboardingChatBinding>(),
    ChatView, ScreenNameProvider, BackPressHandler {
    /**
     * Handed to the messages adapter in onViewCreated as its image loader.
     */
    private val imageLoader = GlideImageLoader(this)

    @Inject
    lateinit var chatMessageHoldersInteractor: MessageHolderOwner

    @Inject
    lateinit var chatSettingsInteractor: OnboardingChatConfigProvider

    @Inject
    lateinit var onboardingChatConfigInteractor: OnboardingChatConfigProvider

    /** Where the chat's onboarding pictures lie in storage (MultiCallback.loadOnboardingImage). */
    @Inject
    lateinit var firebaseStorageImageReferenceInteractor: app.onboarding.OnboardingScreenFactory

    @InjectPresenter
    lateinit var onboardingChatPresenter: OnboardingChatPresenter

    private lateinit var messagesAdapter: MessagesListAdapter<ChatMessage>

    /**
     * Injecting in the constructor fills the lateinit fields before any lifecycle callback reads
     * them.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Also the prefix for step tracking in onMessageStepChanged, so a step "intro" is sent as
     * "onboarding2.intro".
     */
    override fun getFirebaseScreenName(): String {
        return "onboarding2"
    }

    override val bindingInflater: (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentOnboardingChatBinding
        get() {
        return FragmentOnboardingChatBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "user" is the sender id given to the adapter, and onMessageSent compares against the
        // same string.
        messagesAdapter = MessagesListAdapter("user", chatMessageHoldersInteractor.messageHolder, imageLoader)
        binding.messagesList.setAdapter(messagesAdapter)

        binding.buttonClose.setOnClickListener {
            handleBackOrSubmit()
        }

        // Runs after messagesAdapter is assigned, because the presenter's callbacks write to that
        // lateinit field, which throws if it is read before assignment.
        onboardingChatPresenter.loadConfig()
    }

    override fun onBackPressed(): Boolean {
        handleBackOrSubmit()
        // Returning true marks the back press as handled here, so leaving the screen is left to
        // handleBackOrSubmit.
        return true
    }

    private fun handleBackOrSubmit() {
        // A missing bundle or key counts as false, so the chat's end opens the next screen.
        val isFromClicks = arguments?.getBoolean("fromClicks") ?: false
        if (isFromClicks) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            // The next screen (authorization, or the main screen after auth) opens only after the
            // config is delivered. An error goes to the onboarding chat logger and the screen stays
            // open. Disposal on destroy stops it from running after the view is gone.
            onboardingChatConfigInteractor.config
                    .asyncSingle()
                    .subscribe(ResultConsumer(this, 4)
                    , LoggingMappers.ONBOARDING_CHAT_LOGGER
                    )
                .disposeOnDestroy()
        }
    }

    /**
     * Old variants are cleared first, so an empty list leaves the answer area without buttons.
     */
    override fun onUpdateUserAnswerVariants(variants: List<DialogItemModel>) {
        binding.chipGroupVariants.removeAllViews()
        if (variants.isEmpty()) {
            return
        }
        // One variant becomes a button that sends on its first tap; several become checkable
        // chips, and only a tap that leaves a chip checked sends it.
        if (variants.size == 1) {
            val singleChoiceChip = layoutInflater.inflate(
                R.layout.item_single_choice_chip, binding.chipGroupVariants, false
            ) as MaterialButton
            singleChoiceChip.text = variants[0].name
            singleChoiceChip.setOnClickListener { v ->
                onboardingChatPresenter.sendVariant(variants[0])
                // Disabling every child blocks a second answer until the next
                // onUpdateUserAnswerVariants replaces the views.
                disableVariantChips()
            }
            binding.chipGroupVariants.addView(singleChoiceChip)
        } else {
            for (item in variants) {
                val chip = layoutInflater.inflate(
                    R.layout.item_multi_choice_chip,
                    binding.chipGroupVariants,
                    false
                ) as Chip
                chip.text = item.name

                chip.setOnClickListener { v ->
                    val isChecked = (v as Chip).isChecked
                    // The text colour follows the checked state; if the fragment has no context,
                    // the colour falls back to transparent.
                    v.setTextColor(
                        context?.getColor(
                            if (isChecked) R.color.white else R.color.black_4
                        ) ?: Color.TRANSPARENT
                    )

                    if (isChecked) {
                        onboardingChatPresenter.sendVariant(item)
                        disableVariantChips()
                    }
                }
                binding.chipGroupVariants.addView(chip)
            }
        }
    }

    override fun onUserAnswerAvailable(available: Boolean) {
        binding.userAnswerContainer.visibility = if (available) View.VISIBLE else View.GONE
    }

    /**
     * Covers both kinds of child in the group, the single button and the chips.
     */
    fun disableVariantChips() {
        binding.chipGroupVariants.children.forEach { chip ->
            chip.isEnabled = false
        }
    }

    override fun onChatFinished() {
        handleBackOrSubmit()
    }

    override fun onMessageSent(message: ChatMessage) {
        // "1" is the id of the bot typing indicator message
        messagesAdapter.deleteById("1")
        // The list scrolls to the new message when it is the user's own, or when item 0 is already
        // fully visible, so a reader who has scrolled back is not moved.
        messagesAdapter.addToStart(message, message.getUser().getId() == "user" || (binding.messagesList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0)
    }

    override fun onBotTypingMessageStatusChanged(typing: Boolean, message: ChatMessage?) {
        // When typing, the indicator message is added through onMessageSent; a null message adds
        // nothing. When typing stops, the indicator is removed.
        if (typing) {
            message?.let(::onMessageSent)
        } else {
            messagesAdapter.deleteById("1")
        }
    }

    override fun onStartChattingError(throwable: Throwable) {
        // An error dialog with only a close button; the chat stays where it stopped.
        showAppDialog(
            R.drawable.ic_err_2,
            requireContext().getString(R.string.error),
            requireContext().getString(R.string.something_gone_wrong),
            null, null, requireContext().getString(R.string.close), null, null, null, false, false, true
        )
    }

    override fun onMessageStepChanged(stepName: String) {
        // requireContext throws if the fragment is detached, so this runs only while it is
        // attached.
        val context = requireContext()
        val currentActivity = activity
        val screenName = "${getFirebaseScreenName()}.${stepName}"
        for (analyticsSystem in h_2.a) {
            // A screen event goes to each tracker only while the activity exists and is not
            // finishing.
            if (currentActivity != null && !currentActivity.isFinishing) {
                analyticsSystem.trackScreen(context, currentActivity, screenName)
            }
        }
    }

    companion object {
        fun newInstance(): OnboardingChatFragment {
            return OnboardingChatFragment().apply {
                arguments = Bundle().apply {
                    // A false flag sends handleBackOrSubmit down the config path rather than
                    // popping the back stack.
                    putBoolean("fromClicks", false)
                }
            }
        }
    }
}
