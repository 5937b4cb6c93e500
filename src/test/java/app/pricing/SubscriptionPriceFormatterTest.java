/*
 * Checks the price labels SubscriptionPriceFormatter builds from store products, using string
 * resources from the Robolectric application. The product helper makes a rouble product with a
 * price, a period given as units of a unit, and an optional introductory price. The monthly label
 * divides the price by the period in months. The period label multiplies the found monthly price
 * by the period in months. The discount label compares the intro price with the full price.
 */
package app.pricing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selnodex.models.PeriodUnit;
import com.selnodex.models.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.inject.StringResources;

/** The rules the subscription builder prices its periods and packages by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionPriceFormatterTest {
    private final SubscriptionPriceFormatter formatter = new SubscriptionPriceFormatter(new StringResources(RuntimeEnvironment.getApplication()));

    private static ProductModel product(double price, int units, PeriodUnit unit, Double intro) {
        return new ProductModel("p", price, "RUB", "₽", new ProductModel.SubscriptionPeriod(units, unit),
                intro == null ? null : new ProductModel.Discount(intro));
    }

    @Test
    public void aPeriodIsPricedPerMonthAndAgainstTheMonthlyProduct() {
        // A one-month product gets only the per-month text, with no number. 900 over 3 months
        // gives 300, and 1200 over a year gives 100. 1000 over 3 months keeps two decimals as
        // 333.33, and a week is not converted at all.
        assertEquals("в месяц", formatter.formatMonthlyPrice(product(299, 1, PeriodUnit.M, null)));
        assertEquals("300 ₽/мес", formatter.formatMonthlyPrice(product(900, 3, PeriodUnit.M, null)));
        assertEquals("100 ₽/мес", formatter.formatMonthlyPrice(product(1200, 1, PeriodUnit.Y, null)));
        assertEquals("333.33 ₽/мес", formatter.formatMonthlyPrice(product(1000, 3, PeriodUnit.M, null)));
        assertEquals("a week has no monthly price", "", formatter.formatMonthlyPrice(product(99, 1, PeriodUnit.W, null)));

        // findMonthlyPrice picks the one-month product and drops the fraction, so 299.9 becomes
        // 299. With no one-month product in the list it returns 0.
        int monthly = formatter.findMonthlyPrice(Arrays.asList(product(600, 3, PeriodUnit.M, null), product(299.9, 1, PeriodUnit.M, null)));
        assertEquals(299, monthly);
        // The period label is the monthly price times the months: 299 × 3 = 897, 299 × 12 = 3588
        // and 299 × 1 = 299. The product's own price is ignored.
        assertEquals("897 ₽", formatter.formatPeriodPrice(monthly, product(600, 3, PeriodUnit.M, null)));
        assertEquals("3588 ₽", formatter.formatPeriodPrice(monthly, product(2000, 1, PeriodUnit.Y, null)));
        assertEquals("299 ₽", formatter.formatPeriodPrice(monthly, product(299, 1, PeriodUnit.M, null)));
        assertEquals(0, formatter.findMonthlyPrice(Arrays.asList(product(600, 3, PeriodUnit.M, null))));
    }

    @Test
    public void anIntroductoryOfferShowsItsPriceAndDiscount() {
        ProductModel offer = product(299, 1, PeriodUnit.M, 149.0);
        // 149 against 299 is about 50.2 percent off, shown as -50%. The intro price keeps Double's
        // formatting, so it reads 149.0.
        assertEquals("-50%", formatter.getDiscountLabel(offer));
        assertEquals("149.0 ₽", formatter.getIntroPriceLabel(offer));
        assertEquals("no offer, no label", "", formatter.getDiscountLabel(product(299, 1, PeriodUnit.M, null)));
        // An intro price of 0.0 counts as no offer, and a null product also gets an empty discount
        // label.
        assertEquals("", formatter.getIntroPriceLabel(product(299, 1, PeriodUnit.M, 0.0)));
        assertEquals("", formatter.getDiscountLabel(null));
    }
}
