/*
 * Both results arrive as a Single. purchase takes an Activity along with the product, while
 * activateQrCode takes only the code text.
 */
package app.subscription

import android.app.Activity
import com.selnodex.models.ProductModel
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel

/**
 * Opens paid content: by activating a QR code from a printed card, or by buying a product in the
 * store. Each answers whether it went through; the levels it opens come from the server.
 */
interface SubscriptionContract {
    fun activateQrCode(activationCode: String): Single<ActivateQrCodeModel>

    fun purchase(activity: Activity, product: ProductModel): Single<Boolean>
}
