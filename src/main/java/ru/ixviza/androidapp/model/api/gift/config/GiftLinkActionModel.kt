/*
 * Carries an optional static URL and target screen string, read from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package ru.ixviza.androidapp.model.api.gift.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftLinkActionModel(
    @SerializedName("staticUrl")
    val staticUrl: String?,
    @SerializedName("targetScreen")
    val targetScreen: String?
) : Parcelable {
    /**
     * Writes both nullable strings in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(staticUrl)
        parcel.writeString(targetScreen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftLinkActionModel> {
        /**
         * Reads the two strings in write order; either may come back null, which matches the
         * nullable fields.
         */
        override fun createFromParcel(parcel: Parcel): GiftLinkActionModel {
            return GiftLinkActionModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GiftLinkActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
