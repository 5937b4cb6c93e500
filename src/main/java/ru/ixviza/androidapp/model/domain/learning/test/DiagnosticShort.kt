/*
 * A short diagnostic reference holding only an identifier, a name and a complexity, parcelled as
 * two strings followed by one int.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import android.os.Parcel
import android.os.Parcelable

data class DiagnosticShort(
    val uuid: String,
    val name: String,
    val complexity: Int,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DiagnosticShort> = object : Parcelable.Creator<DiagnosticShort> {
            // Reads follow the write order of uuid, name, complexity; because both leading fields
            // are strings, swapping them would silently exchange the values instead of failing.
            override fun createFromParcel(source: Parcel): DiagnosticShort = DiagnosticShort(
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
            override fun newArray(size: Int): Array<DiagnosticShort?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeInt(complexity)
    }
}
