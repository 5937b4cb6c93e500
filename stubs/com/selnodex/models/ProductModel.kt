// Stand-in for the Selnodex billing SDK (not served): a store product with its price and period.
package com.selnodex.models

class ProductModel(
    val vendorProductId: String?,
    val price: Double,
    val currencyCode: String?,
    val currencySymbol: String?,
    val subscriptionPeriod: SubscriptionPeriod?,
    val introductoryDiscount: Discount?,
) {
    class SubscriptionPeriod(val numberOfUnits: Int?, val unit: PeriodUnit?)

    class Discount(val price: Double?)
}
