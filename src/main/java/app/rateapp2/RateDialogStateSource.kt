/*
 * Exposes the decision as a Single property, so a subscriber receives one display state or an
 * error.
 */
package app.rateapp2

import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState

/**
 * Decides whether, and in which form, the rate-app prompt is shown now.
 */
interface RateDialogStateSource {
    val state: Single<RateDialogDisplayState>
}
