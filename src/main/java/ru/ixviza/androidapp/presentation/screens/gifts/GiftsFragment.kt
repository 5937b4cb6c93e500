/*
 * Fragment that renders the gifts screen: a Moxy presenter drives it through the GiftView
 * callbacks, which fill the header, the task list and two countdowns. RemainingTimeTimer counts
 * down the overall time left and, when it ends, calls setTimeOver. TaskDelayTimer counts down the
 * delay of one task row in the adapter and, when it ends, runs the gift engine's pending callback.
 * Both timers hold a reference to the fragment and are cancelled in onDestroyView. Each onResume
 * reloads through the presenter and, when the presenter reports a redirect was shown, marks the
 * REDIRECT task complete.
 */
package ru.ixviza.androidapp.presentation.screens.gifts

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameProvider
import holder.AppComponentHolder
import ui.base.BaseBindingFragment
import com.bumptech.glide.h_2
import di.factory.ContextFactory
import app.binding.GiftDialogState
import app.gift.GiftEngineLoader
import app.gift.GiftTakeActionHandler
import app.gift.GiftTaskAdapter
import app.gift.GiftTaskButtonHandler
import app.gift.GiftView
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentGiftsBinding
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemTimerModel
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel
import app.gift.SubjectSelectedHandler
import app.util2.dpToPx
import app.util2.openUrl
import java.util.concurrent.TimeUnit

class GiftsFragment : BaseBindingFragment<FragmentGiftsBinding>(), GiftView, ScreenNameProvider {

    companion object {

        /**
         * Attaches an empty arguments Bundle, so the fragment needs no parameters to be recreated.
         */
        fun newInstance(): GiftsFragment {
            val args = Bundle()
            val fragment = GiftsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getNavigationScreenName(): Screen = Screen.GIFT_SCREEN

    @InjectPresenter
    lateinit var presenter: GiftsPresenter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGiftsBinding
        get() = FragmentGiftsBinding::inflate

    /**
     * Matches the literal passed to trackScreen in onResume, so both report the screen under the
     * same name.
     */
    override fun getFirebaseScreenName(): String = "gifts_screen"

    private lateinit var tasksAdapter: GiftTaskAdapter

    private var timer: RemainingTimeTimer? = null

    private var delayTimer: TaskDelayTimer? = null

    /**
     * Dependencies are resolved once at construction, before any view exists, so dialog and
     * deep-link calls can use them without waiting for onViewCreated.
     */
    init {
        val appComponent = AppComponentHolder.appComponent
        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()
    }

    override fun setGiftScreenInfo(giftScreenModel: GiftScreenModel?) {
        giftScreenModel?.let {
            binding.toolbar.titleTextView.text = it.name
            binding.daysCountTextView.text = it.daysCount.toString()
            binding.giftsCountTextView.text = it.giftsCount.toString()
            binding.descriptionTextView.text = it.description
            binding.selectSubjectTitleTextView.text = it.selectSubjectButtonTitle
        }
    }

    /**
     * Each unit subtracts the whole larger units already counted, and seconds are dropped; for
     * example 90,061,000 ms gives days 1, hours 25 - 24 = 1, minutes 1501 - 1500 = 1.
     */
    fun formatRemainingTime(millisUntilFinished: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
        return getString(R.string.placeholder_gift_timer, days, hours, minutes)
    }

    override fun openGiftTaskDialog(item: GiftScreenTaskItemDataModel) {
        dialogInteractor.showPopup(requireActivity(), GiftDialogState.GiftTaskState.Task(item) {
            presenter.onTaskClick(item)
        })
    }

    override fun showContentLoadingView(show: Boolean) {
        binding.contentLoadingView.root.isVisible = show
    }

    /**
     * Requires tasksAdapter, which only exists after onViewCreated. The previous delay timer is
     * cancelled first, so at most one TaskDelayTimer runs for the current item list.
     */
    override fun setGiftTaskItems(items: MutableList<GiftScreenTaskItemDataModel>) {
        tasksAdapter.setItems(items)
        delayTimer?.cancel()

        // A timer row already in the list wins; its own delayInMillis becomes the countdown
        // length.
        val firstVisibleTimerModel = tasksAdapter.items.firstOrNull {
            it is GiftScreenTaskItemTimerModel
        }
        var millis = 0L

        if (firstVisibleTimerModel == null) {
            // No timer item yet: take the first positive delay among the items
            var index = 0
            val adapterItems = tasksAdapter.items
            for (item in adapterItems) {
                // index is kept by hand because getTimerDelay takes the position together with the
                // list.
                val delay = tasksAdapter.getTimerDelay(index, adapterItems)
                if (delay > 0L) {
                    millis = delay
                    break
                }
                index += 1
            }
        } else {
            millis = (firstVisibleTimerModel as GiftScreenTaskItemTimerModel).delayInMillis
        }

        // Zero means neither a timer row nor a positive delay was found, so no delay timer is
        // started.
        if (millis != 0L) {
            delayTimer = TaskDelayTimer(millis, this).also {
                it.start()
            }
        }
    }

    /**
     * The list's top margin is 56 dp while the choose-subject card shows and 16 dp otherwise, and
     * the description gets a 44 dp bottom margin only with the card. The casts require the parent
     * to supply MarginLayoutParams.
     */
    override fun setChooseSubjectButtonVisibility(visible: Boolean) {
        if (visible) {
            (binding.tasksRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, requireContext().dpToPx(56), rightMargin, bottomMargin)
            }
        } else {
            (binding.tasksRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, requireContext().dpToPx(16), rightMargin, bottomMargin)
            }
        }
        if (visible) {
            (binding.descriptionTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, requireContext().dpToPx(44))
            }
        } else {
            (binding.descriptionTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, requireContext().dpToPx(0))
            }
        }
        binding.chooseSubjectCardView.isVisible = visible
    }

    /**
     * Cancelling here stops ticks from reaching the binding or the adapter after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        delayTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val currentContext = context
        val currentActivity = activity
        // Report the screen to every analytics system while the activity is alive
        for (analyticsSystem in h_2.a) {
            // The check sits inside the loop, so when the context or activity is missing, or the
            // activity is finishing, no system records the screen.
            if (currentContext != null && currentActivity != null && !currentActivity.isFinishing) {
                analyticsSystem.trackScreen(currentContext, currentActivity, "gifts_screen")
            }
        }
        // Runs on every resume, so returning to the screen reloads its data.
        presenter.checkNetworkAndProceed(GiftEngineLoader(presenter))
        with(presenter) {
            // After a redirect the user comes back through onResume, and the REDIRECT completion
            // is reported with a GiftTakeActionHandler on the presenter.
            if (redirectShown) {
                giftEngine.reportCompletedTask(TaskCompleteActionType.REDIRECT, GiftTakeActionHandler(this))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.giftsToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // A new adapter is built for each created view, which replaces any list items from a
        // previous view.
        tasksAdapter = GiftTaskAdapter().apply {
            onTaskClickListener = GiftTaskButtonHandler(this@GiftsFragment)
        }
        binding.tasksRecyclerView.apply {
            adapter = tasksAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.chooseSubjectCardView.setOnClickListener {
            dialogInteractor.showPopup(requireActivity(), GiftDialogState.ChooseTalveRix(SubjectSelectedHandler(this)))
        }
    }

    /**
     * Disables the adapter's timer state and runs the engine's pending callback before switching
     * the label to the time-over text.
     */
    override fun setTimeOver() {
        tasksAdapter.timerEnabled = false
        presenter.giftEngine.runPendingCallback()
        binding.timeRemainingTextView.isVisible = false
        binding.timerTextView.isVisible = true
        binding.timerTextView.text = getString(R.string.title_time_over)
    }

    /**
     * The text is set right away from timeInMillis, and any running countdown is cancelled before
     * the new one replaces it.
     */
    override fun setTimer(timeInMillis: Long) {
        tasksAdapter.timerEnabled = true
        binding.timeRemainingTextView.isVisible = true
        binding.timerTextView.isVisible = true
        binding.timerTextView.text = formatRemainingTime(timeInMillis)
        timer?.cancel()
        timer = RemainingTimeTimer(timeInMillis, this@GiftsFragment).apply {
            start()
        }
    }

    override fun setSubjectName(subjectName: String) {
        binding.toolbar.subjectTextView.text = subjectName
    }

    override fun openStaticUrl(url: String) {
        requireContext().openUrl(url)
    }

    override fun openTakeGiftDialog(item: GiftScreenTaskItemDataModel) {
        dialogInteractor.showGiftBottomSheet(this, null, item, shouldAnimate = true)
    }

    /**
     * The block passed here opens the main screen only when deepLinkEngine.isAvailable() returns
     * true.
     */
    override fun openDeeplink(taskCompleteActionType: TaskCompleteActionType, targetScreen: String) {
        handleDeepLinkFromUri(targetScreen) {
            if (deepLinkEngine.isAvailable()) {
                deepLinkEngine.openMainScreen(activity, null)
            }
        }
    }

    /**
     * Ticks every second for the given delay and keeps the adapter's timer row in step with the
     * time left.
     */
    private class TaskDelayTimer(millis: Long, private val fragment: GiftsFragment)
        : CountDownTimer(millis, 1000L) {
        override fun onFinish() {
            // Setting timerPosition to -1 leaves no row matching the bounds check in onTick.
            fragment.tasksAdapter.timerPosition = -1
            fragment.presenter.giftEngine.runPendingCallback()
        }

        override fun onTick(millisUntilFinished: Long) {
            with(fragment.tasksAdapter) {
                // The bounds and type checks guard against a list that setItems has replaced with
                // fewer or different items.
                if (timerPosition in 0..items.lastIndex) {
                    val item = items[timerPosition]
                    if (item is GiftScreenTaskItemTimerModel) {
                        item.delayInMillis = millisUntilFinished
                        // Passing Unit as the payload requests a partial rebind of that row
                        // instead of a full one.
                        notifyItemChanged(timerPosition, Unit)
                    }
                }
            }
        }
    }

    /**
     * Rewrites the header countdown each second through formatRemainingTime, then calls
     * setTimeOver once it reaches zero.
     */
    private class RemainingTimeTimer(millisInFuture: Long, private val fragment: GiftsFragment)
        : CountDownTimer(millisInFuture, 1000L) {

        override fun onFinish() {
            fragment.setTimeOver()
        }

        override fun onTick(millisUntilFinished: Long) {
            fragment.binding.timerTextView.text = fragment.formatRemainingTime(millisUntilFinished)
        }
    }
}
