/*
 * Turns the stored expiry-date text into a Date by parsing it with parseUtcDate.
 */
package callbacks

import app.util2.parseUtcDate
import java.util.Date

class ExpiryDateProvider(
    private val subscriptionExpiresAtInteractor: ExpiryDateTextSource
) : DateSource {
    override fun getDate(): Date? = subscriptionExpiresAtInteractor.getExpiryDateText().parseUtcDate()
}
