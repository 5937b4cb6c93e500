/*
 * A problem report pairing a content kind with free-text input and device and app details, named
 * for JSON by Gson and passable between Android components as a Parcelable. writeToParcel writes
 * six strings in a fixed order and CREATOR reads them back in that same order, so the two must
 * change together. The type travels by its enum constant name, not by its serialized lowercase
 * value.
 */
package ru.ixviza.androidapp.model.domain.learning.reportproblem

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeneralReport(
    @SerializedName("type")
    var type: ReportType,
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("user_manual_input")
    var userManualInput: String = "",
    @SerializedName("phone_model")
    var phoneModel: String = "",
    @SerializedName("os_version")
    var osVersion: String = "",
    @SerializedName("app_version")
    var appVersion: String = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GeneralReport> = object : Parcelable.Creator<GeneralReport> {
            override fun createFromParcel(source: Parcel): GeneralReport = GeneralReport(
                ReportType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<GeneralReport?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing name rather than toString() matters here, since toString returns the lowercase
        // value, which valueOf would reject.
        dest.writeString(type.name)
        dest.writeString(uuid)
        dest.writeString(userManualInput)
        dest.writeString(phoneModel)
        dest.writeString(osVersion)
        dest.writeString(appVersion)
    }
}
