package app.pricing

import app.inject.StringResources
import com.selnodex.models.PaywallModel
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductModel
import app.util2.pluralForm
import kotlin.math.floor
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectClassParam
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

class SubscriptionPriceFormatter(
    private val stringProvider: StringResources
) {

    fun getDiscountLabel(model: ProductModel?): String {
        val introductoryPrice = model?.introductoryDiscount?.price?.toFloat() ?: 0F
        if (introductoryPrice == 0F) return ""
        val productPrice = model?.price?.toFloat() ?: 0F
        if (productPrice == 0F) return ""
        // A price of 299 with an intro price of 149 gives 100 - 149 / 2.99 = 50.17, which is shown
        // as "-50%" because toInt truncates.
        val percentsDiscount = 100F - introductoryPrice / (productPrice / 100F)
        return "-${percentsDiscount.toInt()}%"
    }

    fun getIntroPriceLabel(model: ProductModel?): String {
        // toInt truncates, so an intro price below 1 also yields an empty label.
        val introPriceValue = model?.introductoryDiscount?.price?.toInt() ?: return ""
        return if (introPriceValue == 0) {
            ""
        } else {
            "${model?.introductoryDiscount?.price} ${model?.currencySymbol}"
        }
    }

    fun formatPeriodPrice(months: Int, product: ProductModel): String {
        // Periods in units other than months, or more than one year, fall through to 0.
        val priceMonths = when {
            // For monthly subscriptions
            product.subscriptionPeriod?.numberOfUnits == 1 && product.subscriptionPeriod?.unit == PeriodUnit.M -> {
                months
            }
            (product.subscriptionPeriod?.numberOfUnits ?: 0) > 1 && product.subscriptionPeriod?.unit == PeriodUnit.M -> {
                // The figure scales by the period length; for example, months 100 with a 6-month
                // period gives 600.
                months * (product.subscriptionPeriod!!.numberOfUnits!!)
            }
            // For yearly subscriptions
            product.subscriptionPeriod?.numberOfUnits == 1 && product.subscriptionPeriod?.unit == PeriodUnit.Y -> {
                months * 12
            }
            // Default case
            else -> 0
        }

        return "$priceMonths ${product.currencySymbol ?: ""}"
    }

    fun formatMonthlyPrice(product: ProductModel): String {
        val freeMonths = product.subscriptionPeriod?.numberOfUnits
        val price = product.price.toFloat()
        return when {
            // For monthly subscriptions
            freeMonths != null && freeMonths == 1 && product.subscriptionPeriod?.unit == PeriodUnit.M -> {
                stringProvider.getString(R.string.per_month)
            }
            freeMonths != null && freeMonths > 1 && product.subscriptionPeriod?.unit == PeriodUnit.M -> {
                // A price of 900 over a 3-month period gives 300 per month.
                formatRubPerMonth(price / freeMonths)
            }
            // For yearly subscriptions
            freeMonths != null && freeMonths == 1 && product.subscriptionPeriod?.unit == PeriodUnit.Y -> {
                // freeMonths is 1 in this branch, so a yearly price of 1200 gives 100 per month.
                formatRubPerMonth(price / (freeMonths * 12))
            }
            // Default case
            else -> {
                ""
            }
        }
    }

    /**
     * This finds the first one-month product, truncates its price, and returns 0 when there is
     * none.
     */
    fun findMonthlyPrice(selnodexProducts: List<ProductModel>): Int = selnodexProducts.find {
        it.subscriptionPeriod?.numberOfUnits == 1 && it.subscriptionPeriod?.unit == PeriodUnit.M
    }?.price?.toInt() ?: 0

    private fun formatRubPerMonth(number: Float): String {
        // Whole values print without decimals (100.0 gives "100"), while others keep two (99.5
        // gives "99.50", using the default locale's separator).
        return if (floor(number) == number) {
            stringProvider.getFormattedString(R.string.rub_per_month, number.toInt())
        } else {
            stringProvider.getFormattedString(R.string.rub_per_month, "%.2f".format(number))
        }
    }

    fun formatPrice(product: ProductModel): String {
        return "${product.price} ${product.currencySymbol}"
    }

    /**
     * One model per period of the class params, in their order, priced by the paywall's product for
     * one subject in that period: price is the product's price, oldPrice the one-month price over
     * the same months. With no such product (the billing SDK offers none) the prices stay empty.
     */
    fun getSinglePeriodPriceModels(
        currencySubscriptionLevel: List<PaywallModel>,
        configuration: BuyScreenSubjectClassParam,
    ): List<SelectPeriodModel> {
        val products = currencySubscriptionLevel.find { it.developerId == configuration.paywallId }?.products.orEmpty()
        val monthlyPrice = findMonthlyPrice(products)
        return configuration.periods.sortedBy { it.order }.map { period ->
            val item = configuration.items.find {
                it.periodId == period.id && it.subjectPackage == SubjectPackageIdType.ONE_SUBJECT
            }
            val product = products.find { it.vendorProductId != null && it.vendorProductId == item?.googlePlaySubscriptionId }
            SelectPeriodModel(
                id = period.id,
                name = period.name,
                order = period.order,
                productPromo = period.productPromo,
                monthCount = period.monthCount,
                isDefault = period.isDefault,
                oldPrice = product?.let { formatPeriodPrice(monthlyPrice, it) }.orEmpty(),
                price = product?.let { "${it.price.toInt()} ${it.currencySymbol ?: ""}" }.orEmpty(),
                introductoryPrice = getIntroPriceLabel(product).ifEmpty { null },
                introductoryDiscount = getDiscountLabel(product).ifEmpty { null },
                isIntroOfferEnabled = product?.introductoryDiscount?.price != null,
            )
        }
    }

    /**
     * The number of months a product's subscription period lasts: a year is 12 months, a period in
     * days or weeks counts as 0.
     */
    fun countPeriod(product: ProductModel): Int {
        val units = product.subscriptionPeriod?.numberOfUnits ?: 1
        return when (product.subscriptionPeriod?.unit) {
            PeriodUnit.M -> units
            PeriodUnit.Y -> units * 12
            else -> 0
        }
    }

    /** An introductory offer is there when the product has one, priced or not. */
    fun hasIntroOffer(product: ProductModel): Boolean = product.introductoryDiscount != null

    /** The introductory offer lasts the first subscription period, e.g. "на 3 месяца". */
    fun getReadableIntroPeriod(product: ProductModel): String =
        stringProvider.getFormattedString(R.string.intro_period_format, getReadablePeriod(product))

    /** The introductory price with its currency, e.g. "149 ₽". */
    fun getReadableIntroOffer(product: ProductModel): String =
        "${getIntroOfferPrice(product)} ${product.currencySymbol.orEmpty()}"

    /** What the following periods cost once the offer is over, e.g. "затем 299 ₽ за 3 месяца". */
    fun getReadablePrice(product: ProductModel): String =
        stringProvider.getFormattedString(
            R.string.next_period_price_format,
            formatDiscountedPrice(product),
            getReadablePeriod(product)
        )

    /** The price charged for one whole period. */
    fun getDiscountedPrice(product: ProductModel): Float = product.price.toFloat()

    fun formatDiscountedPrice(product: ProductModel): String =
        "${getPriceText(product)} ${product.currencySymbol.orEmpty()}"

    /** What the period would cost at the one-month product's price, e.g. 3 months at 100 give 300. */
    fun countFullPrice(monthPrice: Int, product: ProductModel): Float =
        monthPrice.toFloat() * countPeriod(product)

    /** [countFullPrice] as text with the product's currency, formatted as [formatDiscountedPrice]. */
    fun countDiscountedPrice(monthPrice: Int, product: ProductModel): String =
        "${formatAmount(countFullPrice(monthPrice, product).toDouble())} ${product.currencySymbol.orEmpty()}"

    fun formatMonthlyDiscountedPrice(product: ProductModel): String = formatMonthlyPrice(product)

    /** The introductory price alone, without currency; an offer with no price costs 0. */
    fun getIntroOfferPrice(product: ProductModel): String =
        formatAmount(product.introductoryDiscount?.price ?: 0.0)

    /** The period's price alone, without currency. */
    fun getPriceText(product: ProductModel): String = formatAmount(product.price)

    private fun getReadablePeriod(product: ProductModel): String {
        val months = countPeriod(product)
        val word = stringProvider.getStringArray(R.array.months).pluralForm(months).orEmpty()
        return "$months $word"
    }

    /** Whole amounts print without decimals (299.0 gives "299"), others with two (99.5 gives "99.50"). */
    private fun formatAmount(amount: Double): String =
        if (floor(amount) == amount) amount.toLong().toString() else "%.2f".format(amount)
}
