/*
 * Declares the trainer screen's commands; the annotations decide which ones Moxy keeps for replay
 * when a view reattaches.
 */
package trainer

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ui.base.BaseScreenView

/**
 * The trainer screen: the trainer with its progress, the topics it trains, the tutorial on first
 * visit, and the start of a training round. TrainerFragment implements it.
 */
interface TrainerView : BaseScreenView {

    /**
     * Kept for replay, so a recreated screen shows the trainer again; the trainer may be null.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTrainer(trainer: Trainer?)

    /**
     * Skipped when no view is attached, so a training round never starts on a later attach.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openTraining(trainer: Trainer?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTopics(topics: List<Topic>)

    /** [iconRes] is the colour the topic icons are tinted with. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTopicsMode(iconRes: Int)

    /**
     * Skipped as well: a tutorial requested while no view is attached is never shown.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showTutorial()
}
