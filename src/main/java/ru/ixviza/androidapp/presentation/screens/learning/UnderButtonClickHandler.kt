/*
 * Click callback for the text under the popup button. When the config marks underButtonUrl as a
 * deep link, the fragment routes it inside the app; otherwise the URL is opened from the
 * fragment's context, and requireContext throws if the fragment is detached.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig
import app.util2.openUrl

class UnderButtonClickHandler(
    private val purchasePopupConfig: AdditionalPurchasePopupConfig,
    private val view: LearningFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (purchasePopupConfig.underButtonIsDeeplink) {
            view.routeByDeepLink(purchasePopupConfig.underButtonUrl)
        } else {
            view.requireContext().openUrl(purchasePopupConfig.underButtonUrl)
        }
    }
}
