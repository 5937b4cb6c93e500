/*
 * Wraps the Android update settings found under the JSON key android. Its parcel form is just the
 * nested AppUpdateConfigData record with nothing added, so writing and reading both delegate one
 * level down.
 */
package ru.ixviza.androidapp.model.api.appupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppUpdateConfigObject(
    @SerializedName("android")
    val appUpdateConfigData: AppUpdateConfigData
): Parcelable {
    constructor(parcel: Parcel) : this(
        AppUpdateConfigData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        appUpdateConfigData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this CREATOR to restore the wrapper from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppUpdateConfigObject> {
        override fun createFromParcel(parcel: Parcel): AppUpdateConfigObject {
            return AppUpdateConfigObject(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateConfigObject?> {
            return arrayOfNulls(size)
        }
    }

}
