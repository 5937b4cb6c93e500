// Stand-in for the Selnodex billing SDK (not served): lists the paywalls of its own store catalogue (catalogue.json beside it,
// the products that the buy screen params name, with prices and periods) and answers unpaid: no active subscription, and a
// purchase never goes through (billing unavailable). Only a test's own call may change that.
package com.selnodex

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.GoogleValidationResult
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import com.selnodex.models.SubscriptionUpdateParamModel

object Selnodex {
    private const val TAG = "Selnodex"

    /** The API key given at activation; null before it. */
    @Volatile
    var apiKey: String? = null
        private set

    /** The user the purchases belong to; null until identify. */
    @Volatile
    var customerUserId: String? = null
        private set

    /** The last push token handed over. */
    @Volatile
    var pushToken: String? = null
        private set

    /** Profile values handed over by updateProfile. */
    val profile: MutableMap<String, String> = LinkedHashMap()

    /** True when activated for test purchases. */
    @Volatile
    var sandbox: Boolean = true
        private set

    @JvmStatic
    fun activate(context: Context, apiKey: String, customerUserId: String?, sandbox: Boolean) {
        this.apiKey = apiKey
        this.customerUserId = customerUserId
        this.sandbox = sandbox
        Log.i(TAG, "activated for user $customerUserId, sandbox $sandbox")
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: (SelnodexError?) -> Unit) {
        val error = notActivated()
        if (error == null) {
            this.customerUserId = customerUserId
        }
        callback(error)
    }

    @JvmStatic
    fun updateProfile(values: Map<String, String>, callback: (SelnodexError?) -> Unit) {
        val error = notActivated()
        if (error == null) {
            synchronized(profile) { profile.putAll(values) }
        }
        callback(error)
    }

    @JvmStatic
    fun refreshPushToken(token: String) {
        pushToken = token
    }

    /** The paywalls the store offers: those of the catalogue, which only a test's own call may change; buying them still fails. */
    @JvmStatic
    val paywalls: MutableList<PaywallModel> = java.util.concurrent.CopyOnWriteArrayList(catalogue())

    @JvmStatic
    fun getPaywalls(callback: (List<PaywallModel>, SelnodexError?) -> Unit) {
        callback(paywalls.toList(), notActivated())
    }

    /** No subscription is active. */
    @JvmStatic
    fun getPurchaserInfo(callback: (PurchaserInfoModel?, SelnodexError?) -> Unit) {
        val error = notActivated()
        callback(if (error == null) PurchaserInfoModel(customerUserId, emptyList()) else null, error)
    }

    /** A purchase does not go through: billing is unavailable. */
    @JvmStatic
    fun makePurchase(
        activity: Activity,
        product: ProductModel,
        subscriptionUpdateParams: SubscriptionUpdateParamModel?,
        offerId: String?,
        callback: (PurchaserInfoModel?, String?, GoogleValidationResult?, ProductModel, SelnodexError?) -> Unit,
    ) {
        val error = notActivated()
            ?: SelnodexError(SelnodexErrorCode.BILLING_UNAVAILABLE, "Purchase: BILLING_UNAVAILABLE")
        callback(null, null, null, product, error)
    }

    /** The paywalls of catalogue.json, which the build puts on the class path beside this class. */
    private fun catalogue(): List<PaywallModel> =
        Selnodex::class.java.getResourceAsStream("catalogue.json")!!.reader().use {
            Gson().fromJson(JsonParser.parseReader(it).asJsonObject["paywalls"], Array<PaywallModel>::class.java).toList()
        }

    private fun notActivated(): SelnodexError? =
        if (apiKey == null) SelnodexError(SelnodexErrorCode.NOT_ACTIVATED, "Selnodex is not activated") else null
}
