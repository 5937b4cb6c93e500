/*
 * Feedback form screen: typing keeps the submit button enabled only for non-blank text, and submit
 * hands the text to FeedbackPresenter. The presenter drives the view back through SubmitView calls
 * for loading, success and closing. While loading, input and submit are disabled. On success the
 * form layout is hidden and a success layout is shown, whose continue button, like the toolbar
 * back arrow, pops the activity's back stack.
 */
package ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rate.presenters.SubmitView
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.internal.functions.Functions
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.databinding.FragmentSendFeedbackBinding
import timber.log.Timber
import ui.base.BaseBindingFragment

class FeedbackFragment : BaseBindingFragment<FragmentSendFeedbackBinding>(), SubmitView {

    companion object

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendFeedbackBinding
        get() = FragmentSendFeedbackBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Text changes of the input field, converted to a trimmed string
        val feedbackObservable = binding.textEt.textChanges()
            .map { text: CharSequence -> text.toString() }
            .map { text: String -> text.trim() }

        // textChanges emits the current text on subscribe, so an empty field disables submit at
        // once; trimming makes "   " count as empty, while " hi " enables the button.
        val subscription = feedbackObservable.subscribe(
            { inputText: String ->
                presenter.viewState.setSubmitBtnEnabled(inputText.isNotEmpty())
            },
            Timber::e,
            Functions.EMPTY_ACTION
        )
        disposeOnDestroy(subscription)

        binding.run {
            submitBtn.setOnClickListener {
                // Sends the untrimmed text, so surrounding spaces reach the presenter.
                presenter.sendFeedback(textEt.text.toString())
            }

            toolbarReportProblem.toolbar.setNavigationOnClickListener {
                close()
            }

            continueBtn.setOnClickListener {
                close()
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        with(binding) {
            textEt.isEnabled=!loading
            // Passing false re-enables submit without re-checking the text.
            submitBtn.isEnabled=!loading
        }
    }

    override fun setSubmitBtnEnabled(enabled: Boolean) {
            binding.submitBtn.isEnabled=enabled
    }

    override fun close() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showSuccess() {
        with(binding) {
            feedbackLayout.visibility = View.GONE
            successLayout.visibility = View.VISIBLE
        }
    }
}
