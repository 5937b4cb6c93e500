/*
 * Bundles one message: its nullable Signal type, title and body (empty by default), button,
 * colors, action, campaign, an optional image and a dismiss flag that is false unless set.
 */
package ru.ixviza.androidapp.model.domain.fiam

import android.graphics.drawable.Drawable
import app.inappmessaging.Signal

data class FIAMMessageModel(val type: Signal?,
                            val title: String = "",
                            val message: String = "",
                            val button: FIAMButtonModel,
                            val colors: FIAMMessageColors,
                            val action: FIAMMessageActions,
                            val image: Drawable? = null,
                            val dismiss: Boolean = false,
                            val campaign: FIAMCampaign) {

    companion object {
        /**
         * Key strings for an image path entry and a dismiss entry.
         */
        const val IMAGE_PATH_KEY = "imagePath"
        const val DISMISS_KEY = "dismiss"
    }

}
