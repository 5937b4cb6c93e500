/*
 * Keeps a single ActivateQrCodeModel as JSON in the activate_qr_code preferences file through
 * PreferenceCache.
 */
package app.cache

import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel

class ActivateQrCodeCache(gson: com.google.gson.Gson, context: android.content.Context) :
    PreferenceCache<ActivateQrCodeModel>(gson, context, prefsName = "activate_qr_code"), ActivateQrCodeStore {
    override fun getModelClass(): Class<ActivateQrCodeModel> = ActivateQrCodeModel::class.java
}
