// Stand-in for the Selnodex billing SDK (not served): a paywall and the products it sells.
package com.selnodex.models

class PaywallModel(
    val developerId: String?,
    val products: List<ProductModel>,
)
