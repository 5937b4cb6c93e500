/*
 * Shows a support-service popup each time a fragment attaches, through the dialog interactor for
 * that fragment's activity. Both the popup's show callback and its setup block call trackScreen on
 * each item in h_2.a, skipping the call while the activity is finishing. The setup block makes the
 * close image dismiss the popup and the text view open the support chat topic. It then chooses the
 * main button's text and click action from the ordinal of the user's subscription type.
 */
package app.fragment

import android.view.View

import androidx.fragment.app.Fragment

import com.bumptech.glide.h_2

import torrafen.DialogInteractor
import app.binding.PopupContent
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.subscribeClicks
import app.galtavio.SupportChatTopic
import app.galtavio.VkChatRouter

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment

class SupportDialogController(
    private val vkChatRouter: VkChatRouter,
    private val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    private val dialogInteractor: DialogInteractor
) : FragmentListener {
    override fun onFragmentAttached(fragment: Fragment) {
        val support = PopupContent.BlockPopup.SupportServicePopup(
            _showCallback = {
                val context = fragment.requireContext()
                val activity = fragment.requireActivity()
                for (analyticsSystem in h_2.a) {
                    if (!activity.isFinishing) {
                        analyticsSystem.trackScreen(context, activity, "popup.support_service.ask_a_teacher")
                    }
                }
            },
            _block = { binding ->
                val dialog = this
                val context = fragment.requireContext()
                val activity = fragment.requireActivity()
                for (analyticsSystem in h_2.a) {
                    if (!activity.isFinishing) {
                        analyticsSystem.trackScreen(context, activity, "popup.support_service.ask_a_teacher")
                    }
                }
                binding.textView.subscribeClicks {
                    vkChatRouter.sendTopic(fragment.requireContext(), "need_help", SupportChatTopic.SUPPORT_SERVICE)
                }
                binding.imageView.subscribeClicks { dialog.dismiss() }
                // The position of the subscription level decides what the question button does
                when (userSubscriptionLevelInteractor.getSubscriptionType().ordinal) {
                    // Ordinal 2 hides the chat link and turns the button into a route to the
                    // payment screen.
                    2 -> {
                        binding.textView.visibility = View.GONE
                        binding.button.text = fragment.requireContext().getString(R.string.dialog_support_service_plug)
                        binding.button.subscribeClicks {
                            dialog.dismiss()
                            val paymentFragment = SubjectsPaymentConfigurationFragment()
                            // The payment fragment is added only if the container view exists in
                            // the current activity; otherwise the click just closes the popup.
                            fragment.activity?.findViewById<View>(R.id.viewActivityFragmentContainer)?.let { _ ->
                                fragment.activity?.supportFragmentManager?.beginTransaction()
                                    ?.apply {
                                        add(R.id.viewActivityFragmentContainer, paymentFragment)
                                        // A back-stack entry named after the class lets Back
                                        // remove the payment screen and reveal the fragment
                                        // underneath, which add leaves in place.
                                        addToBackStack(SubjectsPaymentConfigurationFragment::class.java.simpleName)
                                    }
                                    ?.commit()
                            }
                        }
                    }
                    // For ordinals 1 and 3 the link is shown and the button opens the same support
                    // chat; any other ordinal, such as 0, leaves the button with its layout text
                    // and no click handler.
                    1, 3 -> {
                        binding.textView.visibility = View.VISIBLE
                        binding.button.text = fragment.requireContext().getString(R.string.dialog_support_service_question)
                        binding.button.subscribeClicks {
                            vkChatRouter.sendTopic(fragment.requireContext(), "need_help", SupportChatTopic.SUPPORT_SERVICE)
                        }
                    }
                }
            }
        )
        // requireActivity is safe here because the fragment has just attached.
        dialogInteractor.showPopup(fragment.requireActivity(), support)
    }
}
