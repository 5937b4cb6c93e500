/*
 * Gift configuration: an enabled flag and an optional gift screen setup.
 */
package ru.ixviza.androidapp.model.api.gift

import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel

data class GiftParamsModel(
    val enabled: Boolean,
    val giftScreen: GiftScreenModel?,
)
