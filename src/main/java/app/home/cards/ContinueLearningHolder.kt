package app.home.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.ContinueLearningBinding
import ru.ixviza.androidapp.model.domain.learning.ContinueInformation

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
}
