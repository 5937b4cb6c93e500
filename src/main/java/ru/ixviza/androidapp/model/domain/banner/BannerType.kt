/*
 * Gson reads the JSON strings "general" and "gift" into these two entries.
 */
package ru.ixviza.androidapp.model.domain.banner

import com.google.gson.annotations.SerializedName

enum class BannerType {
    @SerializedName("general")
    GENERAL,

    @SerializedName("gift")
    GIFT
}
