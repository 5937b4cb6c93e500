// Stand-in for the Selnodex billing SDK (not served): the purchaser's active subscriptions (none here).
package com.selnodex.models

class PurchaserInfoModel(
    val customerUserId: String?,
    val activeSubscriptions: List<String>,
)
