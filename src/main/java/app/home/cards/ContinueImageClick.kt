/*
 * Click handler passing the stored ContinueInformation to the holder's onContinueClick; when that
 * callback is null the click does nothing.
 */
package app.home.cards

import android.view.View
import ru.ixviza.androidapp.model.domain.learning.ContinueInformation

class ContinueImageClick(
    private val owner: ContinueLearningHolder,
    private val information: ContinueInformation
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.onContinueClick?.invoke(information)
    }
}
