// Stand-in for the Selnodex billing SDK (not served): how a purchase replaces the current subscription.
package com.selnodex.models

class SubscriptionUpdateParamModel(
    val oldSubVendorProductId: String,
    val prorationMode: ProrationMode,
) {
    enum class ProrationMode {
        IMMEDIATE_WITH_TIME_PRORATION,
        IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
        IMMEDIATE_WITHOUT_PRORATION,
        DEFERRED,
        IMMEDIATE_AND_CHARGE_FULL_PRICE,
    }
}
