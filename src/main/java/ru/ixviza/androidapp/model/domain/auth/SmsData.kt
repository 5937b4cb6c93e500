/*
 * Carries an SMS request outcome and implements Parcelable by hand so it can pass through Android
 * bundles.
 */
package ru.ixviza.androidapp.model.domain.auth

import android.os.Parcel
import android.os.Parcelable

data class SmsData(
    val success: Boolean,
    val message: String,
    val nextSmsTry: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Success is written as int 1 or 0; createFromParcel reads the three fields back in
            // this same order.
            writeInt(if (success) 1 else 0)
            writeString(message)
            writeString(nextSmsTry)
        }
    }

    class Creator : Parcelable.Creator<SmsData> {
        override fun createFromParcel(parcel: Parcel) = SmsData(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<SmsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmsData> = Creator()
    }

}
