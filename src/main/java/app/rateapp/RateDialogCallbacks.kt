package app.rateapp

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState

/**
 * The zip step of [RateDialogPresenter.hideRateDialog]: takes the display state at [index] of the
 * zipped results.
 */
class RateDialogCallbacks(
    private val presenter: RateDialogPresenter,
    private val index: Int,
) : Function<Array<Any>, RateDialogDisplayState> {
    override fun apply(values: Array<Any>): RateDialogDisplayState = values[index] as RateDialogDisplayState
}
