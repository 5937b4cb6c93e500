/*
 * Wraps one code string so it can be passed in an Android Parcel. writeToParcel writes only that
 * string, and createFromParcel reads it back in the same single step.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import android.os.Parcel
import android.os.Parcelable

data class ModelProperties(
    val code: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ModelProperties> {
        override fun createFromParcel(parcel: Parcel): ModelProperties {
            // The non-null assertion throws if the parcel yields a null string here.
            return ModelProperties(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModelProperties?> {
            return arrayOfNulls(size)
        }
    }
}
