/*
 * Shows one trainer: its title, description, a progress bar with correct, incorrect and unexplored
 * percentages, and a list of its topics. The Trainer passed as the "TRAINER" argument colors the
 * screen and wires the topic adapter when the view is created; on each resume it is handed to the
 * presenter, which reports back through TrainerView methods such as showTrainer, showTopics and
 * setTopicsMode. The continue button asks the presenter's view state to open a TrainingFragment
 * over this one, and that screen's result is written back into the progress bar through a
 * callback. The first time topics arrive, a tutorial screen is shown once and reported to
 * analytics.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.trainer

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import binding.FragmentTrainerBinding
import com.bumptech.glide.h_2
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.trainers.tutorial.TrainersTutorialFragment
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment
import topics.TopicListAdapter
import app.callbacks.DelegatingCallback
import app.analytics.ScreenNamePlaceholderProvider
import app.deeplink2.ErrorLogger
import app.deeplink2.Screen
import app.rateapp.ActionConsumer
import app.util2.asyncSingle
import app.util2.subscribeClicks
import app.view.hideKeyboard
import app.inject.parseColorResource
import ui.base.BaseBindingFragment
import trainer.TrainerView
import app.trainer.callbacks.OpenTopicPagerAction as SetOnTopicClickListenerAction
import app.trainer.callbacks.ShowBlockedDialogAction as SetDismissListenerAction
import app.trainer.callbacks.ApplyTrainerAction
import app.dialogs.DelegatingClickListener
import app.training.TrainerArgumentSetter
import v7.appComponent
import v7.withArguments

class TrainerFragment : BaseBindingFragment<FragmentTrainerBinding>(), TrainerView, ScreenNamePlaceholderProvider {
    @InjectPresenter
    lateinit var presenter: TrainerPresenter

    @Inject
    lateinit var topicsAdapter: TopicListAdapter

    /**
     * Keys match the placeholders in getFirebaseScreenName, so "{subject}.trainings.{topic-id}"
     * gets the subject name and the trainer uuid. Without a trainer argument the map is empty.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val trainer = arguments?.getParcelable<Trainer>("TRAINER")
        return if (trainer != null) {
            hashMapOf(
                "subject" to trainer.subject.name,
                "topic-id" to trainer.uuid
            )
        } else hashMapOf()
    }



    /** UI */
    var bottomPadding: Int = 0
    var continueBottomMargin: Int = 0

    /**
     * Runs in the constructor, so the injected fields such as topicsAdapter are set before
     * onViewCreated uses them.
     */
    init {
        // Dagger member injection
        appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once, so the presenter receives the trainer from the arguments
        // each time the screen comes back to the foreground.
        arguments?.getParcelable<Trainer>("TRAINER")?.let {trainer ->
            presenter.checkNetworkAndProceed(
                block = ApplyTrainerAction(presenter = presenter, trainer = trainer)
            )

        }

        // Topics are requested only when the presenter already holds a trainer with a uuid. The
        // subscription is handed to the presenter's disposeOnDestroy, so it is tied to the
        // presenter's lifetime rather than the view's.
        presenter.trainer?.uuid?.let {uuid ->
            presenter
                .subscriptionInteractor
                .getTrainerTopics(uuid)
                .asyncSingle()
                .subscribe(
                    ActionConsumer(presenter, 12),
                    ErrorLogger.defaultError
                )
                .also(presenter::disposeOnDestroy)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the insets listener is installed, so these fields hold the layout's own
        // padding and margin and not a value set later from insets. A button without margin params
        // gives 0.
        bottomPadding = binding.viewConstraintLayout.paddingBottom
        continueBottomMargin =
            (binding.continueBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(view,
            DelegatingCallback(this, 0)
        )

        binding.toolbarTrainer.toolbar.setNavigationOnClickListener(
            DelegatingClickListener(this, 9)
        )
        view.hideKeyboard()

        // Opening goes through presenter.viewState, not a direct call, so the command reaches this
        // view through the presenter's view state.
        binding.continueBtn
            .subscribeClicks(block = {
                presenter.viewState.openTraining(presenter.trainer)
            })
            .also { disposeOnDestroy(it) }
        // Asks for a fresh insets dispatch now that the listener is installed.
        ViewCompat.requestApplyInsets(view);
        arguments?.getParcelable<Trainer>("TRAINER")?.let {trainer ->

            val colorBottom = parseColorResource(trainer.subject.bgColorBottom, R.color.orange_3, resources)
            val bgColorFigure = parseColorResource(trainer.subject.bgFigureColor, R.color.orange_1, resources)

            ImageViewCompat.setImageTintList(binding.viewFigure1, ColorStateList.valueOf(bgColorFigure))
            ImageViewCompat.setImageTintList(binding.viewFigure2, ColorStateList.valueOf(colorBottom))

            // The adapter gets its subject and click handlers before it is attached to the
            // RecyclerView.
            binding.viewTopicsRecyclerView.apply {
                topicsAdapter.subject = trainer.subject
                topicsAdapter.onTopicClick =
                    SetOnTopicClickListenerAction(this@TrainerFragment, trainer)
                topicsAdapter.onRateDismiss =
                    SetDismissListenerAction(this@TrainerFragment)
                adapter = topicsAdapter
            }
        }
    }




    override fun showTrainer(trainer: Trainer?) {
        // A null trainer leaves the current text and progress unchanged.
        trainer ?: return
        binding.titleTv.text = trainer.name
        binding.descriptionTv.text = trainer.description
        updateProgress(
            total = trainer.statistics.count,
            correct = trainer.statistics.correct,
            incorrect = trainer.statistics.incorrect
        )
    }

    override fun openTraining(trainer: Trainer?) {


        // When the training screen finishes, its response redraws the progress with total = not
        // trained + correct + incorrect. The screen name is sent again in every case, even when
        // the response is null.
        val callback: (ResponseTrainingPostAnswers?) -> Unit = {response ->
            response?.run {
                updateProgress(
                    total = trainerNotTrained+trainerCorrect+trainerIncorrect,
                    correct = trainerCorrect,
                    incorrect = trainerIncorrect
                )
            }
            sendFirebaseScreenName()
        }

        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager
                .beginTransaction()
                .apply {
                    // With a null trainer the transaction is committed empty and nothing opens.
                    if (trainer != null) {
                        // The fragment now in the container is hidden, not removed. Because the
                        // add below goes on the back stack, popping it shows that fragment again.
                        fragmentManager
                            .findFragmentById(R.id.viewActivityFragmentContainer)
                            ?.also { hide(it) }

                        TrainingFragment()
                            .withArguments(TrainerArgumentSetter(trainer = trainer))
                            .apply {
                                onTrainingFinished = callback
                            }
                            .also {
                                add(
                                    R.id.viewActivityFragmentContainer,
                                    it,
                                    TrainingFragment::class.java.name
                                )
                                addToBackStack(TrainingFragment::class.java.name)
                            }




                    }
                }
                .commit()
        }
    }

    override fun showTopics(topics: List<Topic>) {
        topicsAdapter.setItems(topics)

        // An empty list hides both the list and its title.
        binding.viewTopicsRecyclerView.visibility =
            if (topics.isNotEmpty()) View.VISIBLE else View.GONE
        binding.viewTopicsTitle.visibility =
            if (topics.isNotEmpty()) View.VISIBLE else View.GONE


        // The flag is set before the tutorial is shown, so later calls skip the tutorial.
        if (!presenter.isTrainersOnboardingShown()) {
            presenter.setIsTrainersOnboardingShown()
            presenter.viewState.showTutorial()
        }
    }



    override fun setTopicsMode(iconRes: Int) {
        // Every row uses the tint, so all of them are redrawn.
        topicsAdapter.iconTint = iconRes
        topicsAdapter.notifyDataSetChanged()
    }

    @SuppressLint("StringFormatInvalid")
    fun updateProgress(total: Int, correct: Int, incorrect: Int) {
        // The bar stacks two layers: progress covers correct, and secondaryProgress covers correct
        // plus incorrect, so the rest of max shows as unexplored.
        val unexplored: Int = total - correct - incorrect
        binding.fragmentTrainingProgress.progressBar.apply {
            max = total
            progress = correct
            secondaryProgress = correct + incorrect
        }
        // Each share is truncated, so the rounding remainder goes to one share to make the three
        // add up to 100. If some items are unexplored, unexplored takes it: total 3, correct 1,
        // incorrect 1 gives 33, 33, 34. Otherwise incorrect takes it: total 3, correct 1,
        // incorrect 2 gives 33, 67, 0.
        val correctPercent = (correct.toFloat()/total.toFloat() * 100f).toInt().coerceIn(0, 100)
        val incorrectPercent =
            if (unexplored > 0) (incorrect.toFloat()/total.toFloat() * 100f).toInt().coerceIn(0, 100)
            else (100  - correctPercent - (unexplored.toFloat()/total.toFloat() * 100f).toInt().coerceIn(0, 100)).coerceIn(0, 100)
        val unexploredPercent =
            if (unexplored > 0) (100 - correctPercent - incorrectPercent).coerceIn(0, 100)
            else (unexplored.toFloat()/total.toFloat() * 100f).toInt().coerceIn(0, 100)

        with(binding.fragmentTrainingProgress) {

            this.correctPercent.text = getString(R.string.format_percent, correctPercent)
            this.incorrectPercent.text = getString(R.string.format_percent, incorrectPercent)
            this.unexploredPercent.text = getString(R.string.format_percent, unexploredPercent)
        }


    }

    override fun showTutorial() {
        // A null activity skips both the transaction and the analytics report.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // The tutorial covers the trainer as openTraining's screen does: this screen is hidden
            // under it, and the back stack entry shows it again.
            hide(this@TrainerFragment)
            add(
                R.id.viewActivityFragmentContainer,
                TrainersTutorialFragment(),
                TrainersTutorialFragment::class.java.name
            )
            addToBackStack(TrainersTutorialFragment::class.java.name)


            val ctx = context
            val currentActivity = activity
            // The onboarding screen name uses the same placeholder map, so "{subject}" becomes the
            // trainer's subject name.
            val nameForAnalytics = appComponent
                .screenNameResolver()
                .fillPlaceholders("{subject}.trainings.onboarding.1", firebaseScreenNamePlaceholders)
            // The report is made while the transaction is built, before commit. It is skipped when
            // there is no context or activity, or when the activity is finishing.
            h_2.a.forEach {analyticsSystem ->
                if (ctx != null && currentActivity != null && !currentActivity.isFinishing) {
                    analyticsSystem.reportScreenView(
                        context = ctx,
                        activity = currentActivity,
                        screenName = nameForAnalytics
                    )
                }
            }
        }?.commit()
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrainerBinding = FragmentTrainerBinding::inflate

    override fun getNavigationScreenName(): Screen = Screen.TRAINER_SCREEN

    override fun getFirebaseScreenName(): String = "{subject}.trainings.{topic-id}"

    companion object TrainerFactory {
        /**
         * The trainer is wrapped in TrainerArguments and set on the new fragment's arguments,
         * which this fragment then reads under the "TRAINER" key.
         */
        fun newInstance(trainer: Trainer): TrainerFragment {
            val args = TrainerArguments(trainer)
            return TrainerFragment().withArguments(args)
        }
    }
}
