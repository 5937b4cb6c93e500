// Stand-in for the Selnodex billing SDK (not served): the store's check of a purchase.
package com.selnodex.models

class GoogleValidationResult(
    val paymentState: Int?,
    val consumptionState: Int?,
)
