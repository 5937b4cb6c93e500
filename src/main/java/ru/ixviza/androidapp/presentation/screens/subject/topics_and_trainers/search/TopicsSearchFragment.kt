/*
 * Runs the topic search screen for one subject. The Subject comes from the fragment arguments and
 * is handed to both the presenter and the list adapter. Text typed in the search field is
 * throttled and mapped, then passed to a callback. The presenter answers through the
 * TopicsSearchView methods here, which switch between the result list, the not-found text and the
 * loading overlay. The back-stack listener is added in onViewCreated and removed in onDestroyView,
 * so each view instance holds exactly one registration.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import topics.TopicListAdapter
import app.analytics.ScreenNamePlaceholderProvider
import ui.base.BaseBindingFragment
import app.callbacks.MultiCallback
import app.dialogs.ActionClickListener
import holder.AppComponentHolder
import app.view.focusAndShowKeyboard
import navigation.BackStackChangeListener
import app.learning2.TopicsMapper.TRIM_TEXT as FeedbackMapper
import topics.GiftPopupRouterInterface
import app.topics.actions.SearchFragmentFader
import app.topics.actions.TopicSelectionHandler
import app.topics.actions.TopicsSearchBackHandler
import app.topics.actions.TopicsSearchView
import app.util2.subscribeClicks
import app.util2.throttleFirstWithDefaults
import com.jakewharton.rxbinding3.widget.textChanges

import javax.inject.Inject

import moxy.presenter.InjectPresenter

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentTopicsSearchBinding
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

class TopicsSearchFragment :
    BaseBindingFragment<FragmentTopicsSearchBinding>(), TopicsSearchView,
    ScreenNamePlaceholderProvider {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun getFirebaseScreenName(): String = "{subject}.topics.search"
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> =
        hashMapOf()

    @InjectPresenter
    lateinit var presenter: TopicsSearchPresenter

    @Inject
    lateinit var topicsAdapter: TopicListAdapter

    /**
     * Built once per fragment instance; the same object is added and later removed, which is why
     * it is kept in a field rather than created inline.
     */
    private val backStackListener = BackStackChangeListener(this, 1)

    init {
        // Injecting in the constructor means topicsAdapter is already set when onViewCreated wires
        // it to the RecyclerView.
        AppComponentHolder.appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopicsSearchBinding
        get() = FragmentTopicsSearchBinding::inflate

    override fun showTopicsList(topics: List<Topic>) {
        with(binding) {
            topicsSearchEmptyView.isVisible = false
            topicsSearchRv.isVisible = true
            topicsSearchNotFoundTv.isVisible = false
            topicsSearchCountTv.isVisible = true
            // The plural form is picked by topics.size, and the count is passed again as the
            // format argument; for 3 topics, both values are 3. An empty list still takes this
            // path and shows a zero count instead of the not-found text.
            topicsSearchCountTv.text = resources.getQuantityString(
                R.plurals.plurals_topic, topics.size, topics.size
            )
        }
        topicsAdapter.setItems(topics)
    }

    override fun showTopicsNotFound() {
        with(binding) {
            topicsSearchCountTv.isVisible = false
            topicsSearchEmptyView.isVisible = false
            topicsSearchRv.isVisible = false
            topicsSearchNotFoundTv.isVisible = true
        }
    }

    override fun showLoading(show: Boolean) {
        binding.contentLoadingView.root.isVisible = show
    }

    override fun setSubjectTintColor(tintColor: Int) {
        with(topicsAdapter) {
            iconTint = tintColor
            // Rows that are already bound are rebound so the new iconTint takes effect on them.
            notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the search for whatever text is still in the field when the screen resumes; an
        // empty field sends no request.
        if (binding.topicsSearchEt.text.toString().isNotEmpty()) {
            presenter.search(binding.topicsSearchEt.text.toString())
        }
    }

    override fun onDestroyView() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If "SUBJECT" is missing, the presenter's subject stays null and every search it receives
        // does nothing.
        val subject = arguments?.getParcelable<Subject>("SUBJECT")
        if (subject != null) presenter.subject = subject

        with(binding) {
            topicsSearchRv.apply {
                layoutManager = LinearLayoutManager(context)
                addOnScrollListener(SearchFragmentFader(this@TopicsSearchFragment))
                topicsAdapter.apply {
                    if (subject != null) this.subject = subject
                    onTopicClick = TopicSelectionHandler(this@TopicsSearchFragment)
                    onRateDismiss = GiftPopupRouterInterface(this@TopicsSearchFragment)
                }
                adapter = topicsAdapter
            }
            // RxBinding's textChanges also emits the field's current text on subscribe, and
            // disposeOnDestroy ties the subscription to the fragment's lifetime.
            topicsSearchEt.textChanges()
                .throttleFirstWithDefaults(500L)
                .map(FeedbackMapper)
                .subscribe(MultiCallback(this@TopicsSearchFragment, 13))
                .disposeOnDestroy()
            // The cancel button's click subscription is disposed the same way as the text stream
            // above.
            topicSearchCancelBtn.subscribeClicks(
                block = TopicsSearchBackHandler(
                    this@TopicsSearchFragment
                )
            )
                .disposeOnDestroy()
        }

        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Focusing the field and raising the keyboard after setup lets the user type straight
        // away.
        binding.topicsSearchEt.focusAndShowKeyboard()
        binding.topicsSearchProgressContainer.setOnClickListener(ActionClickListener(this, 9))
    }
}
