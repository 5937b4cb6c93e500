/*
 * Shows trainers in a RecyclerView, driven by TrainersListPresenter through the ListView
 * callbacks. onViewCreated binds the toolbar, builds the adapter and hands the subject to the
 * presenter. Each onResume asks the presenter to check the network and load. showItems then waits
 * for the rate dialog's display state and passes the items on through SwitchingFunction. onPause
 * clears the adapter's items and disposes that subscription, so every resume starts from an empty
 * list.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNamePlaceholderProvider
import app.callbacks.SwitchingFunction
import holder.AppComponentHolder
import app.deeplink2.Screen
import di.factory.ContextFactory
import app.list.ListView
import app.list.TrainersListAdapter
import app.list.TrainersLoadAction
import app.rateapp.RateDialogView
import rate.RateHost
import app.view.hideKeyboard
import binding.FragmentTrainersListBinding
import binding.ToolbarTrainersListBinding
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerArguments
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment
import ui.base.BaseBindingFragment
import ui.base.DoneListener

class TrainersListFragment(
    private val subject: Subject?,
    private val hasToolbar: Boolean,
    private val trackScreen: Boolean
) : BaseBindingFragment<FragmentTrainersListBinding>(),
    ListView,
    RateHost,
    ScreenNamePlaceholderProvider,
    DoneListener {

    /**
     * The framework re-creates fragments through a no-argument constructor, so that path gets no
     * subject, a toolbar and screen tracking.
     */
    constructor() : this(null, true, true)

    init {
        // Dependencies are taken from the app component at construction, before any lifecycle
        // callback runs.
        AppComponentHolder.appComponent
            .apply {
                customScreenNameSubjectInteractor = logProvider.get()
                deepLinkEngine = jaldaVexProvider.get()
                vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
                dialogInteractor = rateInteractionProvider.get()
                rateDialog = createRateInteractor()
            }
    }

    @InjectPresenter
    lateinit var presenter: TrainersListPresenter

    internal lateinit var recyclerViewAdapter: TrainersListAdapter
    private lateinit var toolbarTrainersListBinding: ToolbarTrainersListBinding

    @Inject
    lateinit var rateDialog: RateDialogView
    /**
     * Reset to null on every pause, so a state fetched before pausing is not reused after
     * resuming.
     */
    internal var rateDialogDisplayState: RateDialogDisplayState? = null
    /**
     * Holds only the latest showItems subscription; onPause disposes it.
     */
    private var subscription: Disposable? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrainersListBinding
        get() = FragmentTrainersListBinding::inflate

    override fun getFirebaseScreenName(): String = "{subject}.trainings"

    /**
     * With no subject the placeholder value is "menu"; otherwise it is the subject's name.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> = hashMapOf(
        "subject" to (subject?.name ?: "menu")
    )

    override fun getNavigationFragmentContainerId(): Int = R.id.viewActivityFragmentContainer

    override fun getNavigationScreenName(): Screen = Screen.TRAINER_LIST_SCREEN

    override fun showItems(items: List<Any>) {
        // Адаптер создаётся в onViewCreated
        if (::recyclerViewAdapter.isInitialized.not()) return
        // Получить состояние диалога оценки
        subscription = rateDialog.getDisplayState()
            .subscribe(
                SwitchingFunction(
                    this,
                    items.toMutableList(),
                    1
                )
            )
    }

    override fun setLoading(isLoading: Boolean) {
        // Не показываем загрузку, если данные уже загружены.
        val isLoadingVisible = isLoading && recyclerViewAdapter.items.isEmpty()

        binding.viewContentLoading.contentLoadingView.isVisible = isLoadingVisible

        // The app bar hidden in onViewCreated appears once loading ends, and only when hasToolbar
        // is true; otherwise it stays hidden.
        if (isLoading.not() && hasToolbar) {
            toolbarTrainersListBinding.viewAppBarLayout.isVisible = true
        }
    }

    /** With no trainers the list is hidden. */
    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        binding.viewRecyclerView.isVisible = !isEmptyVisible
    }

    override fun onPause() {
        // Emptying the adapter here makes setLoading show the spinner during the reload that
        // onResume starts.
        recyclerViewAdapter.items.clear()
        rateDialogDisplayState = null
        subscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads through the presenter's network check.
        presenter.checkNetworkAndProceed(TrainersLoadAction(presenter))
        // Redraws the adapter, which onPause left empty.
        recyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = binding.root
        view.hideKeyboard()

        // The toolbar binding is bound to the same root view as the fragment binding.
        toolbarTrainersListBinding = ToolbarTrainersListBinding.bind(root)
            .apply {
                // прячем верхнюю тулбар, пока не загрузим контент
                viewAppBarLayout.isVisible = false
            }
        if (hasToolbar) {
            // With a toolbar, the navigation icon is removed and the title's end margin is set to
            // zero.
            toolbarTrainersListBinding.toolbar.navigationIcon = null
            toolbarTrainersListBinding.titleTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = 0
            }
        }
        recyclerViewAdapter = TrainersListAdapter()
        recyclerViewAdapter.trainerClickListener = {
            showTrainerScreen(it)
        }
        recyclerViewAdapter.retryListener = {
            showBlockedDialog()
        }
        binding.viewRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
        }
        // Passes the constructor's subject to the presenter each time the view is created.
        presenter.subject = subject
    }

    override fun sendFirebaseScreenName() {
        // With trackScreen false no screen name is sent.
        if (trackScreen.not()) {
            return
        }
        super.sendFirebaseScreenName()
    }

    private fun showTrainerScreen(trainer: Trainer) {
        // Does nothing when the fragment has no activity. Otherwise it hides whatever fragment is
        // in the container and adds a TrainerFragment tagged with its class name. Because the
        // transaction goes on the back stack, Back removes the trainer screen and shows the hidden
        // fragment again.
        activity?.supportFragmentManager
            ?.run {
                val transaction = beginTransaction()
                findFragmentById(R.id.viewActivityFragmentContainer)?.also {
                    transaction.hide(it)
                }
                transaction.add(
                    R.id.viewActivityFragmentContainer,
                    TrainerFragment().apply {
                        AppComponentHolder.withArguments(this, TrainerArguments(trainer))
                    },
                    TrainerFragment::class.java.name
                )
                transaction.addToBackStack(TrainerFragment::class.java.name)
                transaction.commit()
            }
    }

    /**
     * Called by the presenter after each trainer delivery; here it only hides the rate dialog.
     */
    override fun showRateDialogIfNeeded() {
        rateDialog.hideRateDialog()
    }

    /**
     * Redraws the whole list when the done callback fires.
     */
    override fun onDone() {
        recyclerViewAdapter.notifyDataSetChanged()
    }

}
