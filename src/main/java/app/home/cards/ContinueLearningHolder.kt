package app.home.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import binding.ContinueLearningBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.ContinueInformation
import ru.ixviza.androidapp.model.domain.learning.SuggestedAction

/**
 * Inflating with attach true adds the card to viewGroup on construction.
 */
class ContinueLearningHolder(context: Context, viewGroup: LinearLayout) {

    val context: Context
    val binding: ContinueLearningBinding =
        ContinueLearningBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)

    /**
     * While null, card clicks do nothing.
     */
    var onContinueClick: ((ContinueInformation) -> Unit)? = null

    init {
        this.context = context
    }

    /**
     * Shows what the learner can go on with: the diagnostic, else the topic, else the section to
     * continue, or the upgrade that opens it (lock image). With nothing to go on with the card is
     * hidden. A click hands [information] to [onContinueClick].
     */
    fun bind(information: ContinueInformation) {
        val isUpgrade = information.suggestedAction == SuggestedAction.UPGRADE_ACCOUNT
        val name = information.diagnosticToContinue?.name
            ?: information.topicToContinue?.name
            ?: information.sectionToContinue?.name
        binding.root.visibility =
            if (isUpgrade || information.diagnosticToContinue != null || information.topicToContinue != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.continueTitleTv.text = context.getString(R.string.continue_)
        binding.continueNameTv.text = name ?: information.subjectToContinue?.name
        binding.continueImageIv.setImageResource(if (isUpgrade) R.drawable.ic_lock else R.drawable.ic_button_play)
        binding.root.setOnClickListener { onContinueClick?.invoke(information) }
    }
}
