/*
 * Pairs the optional and mandatory update popup configs found under popup_update_optional and
 * popup_update_must. Its parcel form is two complete AppUpdateConfig records, the optional one
 * first, and the constructor reads them back in that same order.
 */
package ru.ixviza.androidapp.model.api.appupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppUpdateConfigData(
    @SerializedName("popup_update_optional")
    val popupUpdateOptional: AppUpdateConfig,
    @SerializedName("popup_update_must")
    val popupUpdateMust: AppUpdateConfig
): Parcelable {
    constructor(parcel: Parcel) : this(
        AppUpdateConfig.CREATOR.createFromParcel(parcel),
        AppUpdateConfig.CREATOR.createFromParcel(parcel)
    )

    /**
     * Both records share one layout, so swapping these writes would silently swap the optional and
     * mandatory popups on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        popupUpdateOptional.writeToParcel(parcel, flags)
        popupUpdateMust.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateConfigData> {
        override fun createFromParcel(parcel: Parcel): AppUpdateConfigData {
            return AppUpdateConfigData(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateConfigData?> {
            return arrayOfNulls(size)
        }
    }

}
