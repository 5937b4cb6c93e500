/*
 * Shows a topic's theory page in a WebView inside the topic pager. newInstance packs the topic,
 * the subject and a locked flag into the arguments, and onCreate reads the flag back and injects
 * members. onViewCreated hands the subject to TopicTheoryPresenter and wires the WebView's
 * callbacks back to this fragment. Each onResume hands over the topic and asks the presenter to
 * check the network before the page is loaded. The presenter then drives the screen through the
 * TheoryView methods below.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.theory

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.analytics.ScreenNameProvider
import holder.AppComponentHolder
import ui.base.BaseBindingFragment
import app.learning.view3.AccessChecker
import app.rateapp.RateDialogView
import app.util2.asyncCompletable
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import app.inject.parseColorResource
import ru.ixviza.androidapp.R
import app.webview2.CustomWebViewClient
import javax.inject.Inject
import rate.RateHost
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.databinding.FragmentTopicTheoryBinding
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import theory.view.BlurredLockSnapshotCallback
import theory.view.InAppWebViewOpener
import theory.view.TheoryImageOpener
import theory.view.TheoryLoadFailureLambda
import theory.view.TheoryPageUrlLambda
import theory.view.TheoryView
import theory.view.TheoryWebViewScrollListener
import theory.view.TopicSubjectArgumentsLambda
import theory.view.WebResourceErrorLambda
import theory.view.WebViewLoadingStateHandler

class TopicTheoryFragment : BaseBindingFragment<FragmentTopicTheoryBinding>(),
    TheoryView,
    RateHost,
    AccessChecker,
    ScreenNameProvider {

    /**
     * Filled by injectMembers in onCreate, so it is ready before onViewCreated passes it to
     * showRate.
     */
    @Inject
    lateinit var rateDialog: RateDialogView

    @InjectPresenter
    lateinit var presenter: TopicTheoryPresenter

    /**
     * Set by newInstance and again from the LOCKED argument in onCreate; isAvailable reports its
     * inverse, so a locked page is not available.
     */
    var locked = false


    override fun getFirebaseScreenName() = "{subject}.topics.{topic-id}.theory"

    override fun shouldSendFirebaseScreenNameOnResume(): Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopicTheoryBinding = FragmentTopicTheoryBinding::inflate

    override fun isAvailable() = !locked

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeat the resume logic when the topic pager is the top screen
        val fm = activity?.supportFragmentManager ?: return
        val fragments = fm.fragments
        // onResume runs again only when the last fragment held by the activity's manager is a
        // TopicPagerFragment; if another fragment is stacked above it, nothing is repeated.
        val last = fragments.last()
        if (last is TopicPagerFragment) {
            onResume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read only when the key is present, so without it locked keeps its current
        // value; the arguments bundle is kept across recreation, so a restored fragment gets the
        // same flag.
        arguments?.let { if (it.containsKey("LOCKED")) locked = it.getBoolean("LOCKED") }
        injectMembers()
    }

    private fun injectMembers() {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subject goes to the presenter, and the outer image is tinted with the color parsed
        // from bgFigureColor, with R.color.colorPrimary passed alongside it.
        arguments?.getParcelable<Subject>("SUBJECT")?.also {
            presenter.subject = it
            ImageViewCompat.setImageTintList(binding.topicListOuterIv, ColorStateList.valueOf(parseColorResource(it.bgFigureColor, R.color.colorPrimary, resources)))
        }

        showRate(rateDialog, binding.rateView, requireActivity(), false)

        // Each handler below wraps this fragment, so loading, errors, in-app link opening,
        // scrolling and image taps in the WebView are routed back to it.
        binding.theoryWebView.apply {
            val loadingStateHandler = WebViewLoadingStateHandler(this@TopicTheoryFragment)
            val errorHandler = WebResourceErrorLambda(this@TopicTheoryFragment)
            val webViewOpener = InAppWebViewOpener(this@TopicTheoryFragment)
            val loadFailureLambda = TheoryLoadFailureLambda(this@TopicTheoryFragment)
            webViewClient = CustomWebViewClient(
                context = requireContext(),
                loadingInAppWebView = webViewOpener,
                showErrorListener = loadFailureLambda,
                loadingListener = loadingStateHandler,
                addBottomPadding = true,
                errorListener = errorHandler
            )
            setContentSelectionEnabled(false)
            // JavaScript is on for the page, and the transparent background lets the layout behind
            // the WebView show through.
            settings.javaScriptEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            onScrollChangeListener = TheoryWebViewScrollListener(this@TopicTheoryFragment)
            onWebViewImageClickListener = TheoryImageOpener(this@TopicTheoryFragment)

        }

        // A tap on the lock icon calls showRateDialogIfNeeded, which here only hides the rate
        // dialog.
        binding.lockIv.setOnClickListener {
            showRateDialogIfNeeded()
        }

    }

    override fun onResume() {
        super.onResume()

        // The topic is read on every resume, including the repeat from onConfigurationChanged, so
        // the presenter gets it again and the page URL is built after the network check each time.
        arguments?.getParcelable<Topic>("TOPIC")?.also {
            presenter.topic = it
            presenter.checkNetworkAndProceed(TheoryPageUrlLambda(presenter, it))
        }

        presenter.apply {
            val topic = topic ?: return
            // Completion is requested only once the page has loaded and has not yet been marked;
            // completed turns true only after that load finishes, so a resume before then can
            // request it again.
            if (!loaded || completed) return
            learningInteractor.loadCompletion(topic.uuid).asyncCompletable().subscribe { completed = true }
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding is still reachable, before
        // super.onDestroyView runs.
        binding.theoryWebView.destroy()
        super.onDestroyView()
    }

    override fun setLoading(loading: Boolean) {
        binding.contentLoadingTheoryView.root.isVisible = loading
    }

    override fun setContentAccess(enabled: Boolean) {
        binding.theoryWebView.setScrollingEnabled(enabled)
        // A locked page stops scrolling, and a visual state callback with request id 0 lets
        // BlurredLockSnapshotCallback act once the current content is ready to draw.
        if (!enabled) {
            binding.theoryWebView.postVisualStateCallback(0L, BlurredLockSnapshotCallback(this))
        }
    }

    override fun setEmptyVisible(visible: Boolean) {
        binding.failedToLoadTv.isVisible = visible
    }


    override fun showTheory(url: String, token: String) {
        binding.theoryWebView.loadUrl(url)
    }

    override fun showRateDialogIfNeeded() {
        rateDialog.hideRateDialog()
    }


    /** The theory page lists nothing itself: an empty result shows the failed-to-load text. */
    override fun showItems(items: List<Any>) {
        setEmptyVisible(items.isEmpty())
    }

    companion object {
        const val INITIAL_STATE = 0

        /** The topic's theory page of the topic pager; [isLocked] when the user's plan lacks the theory. */
        fun newInstance(topic: Topic, subject: Subject, isLocked: Boolean): TopicTheoryFragment =
            TopicTheoryFragment().apply {
                // LOCKED is stored in the arguments so that onCreate reads it back after
                // recreation; setting locked directly as well makes isAvailable correct before
                // onCreate runs.
                arguments = Bundle().also(TopicSubjectArgumentsLambda(topic, subject))
                arguments?.putBoolean("LOCKED", isLocked)
                locked = isLocked
            }
    }

}
