/*
 * Holds display data for one selectable subject and implements Parcelable by hand. Fields are
 * written and read back in one fixed order, so writeToParcel and createFromParcel must change
 * together.
 */
package ru.ixviza.androidapp.model.domain.payment

import android.os.Parcel
import android.os.Parcelable

data class SelectSubjectModel(
    val id: Int,
    val uuid: String,
    val name: String,
    val code: String,
    val icon: String,
    val visible: Boolean,
    val order: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(uuid)
        out.writeString(name)
        out.writeString(code)
        out.writeString(icon)
        // Booleans go as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (visible) 1 else 0)
        out.writeInt(order)
    }

    companion object CREATOR : Parcelable.Creator<SelectSubjectModel> {
        override fun createFromParcel(parcel: Parcel): SelectSubjectModel {
            return SelectSubjectModel(
                id = parcel.readInt(),
                uuid = parcel.readString()!!,
                name = parcel.readString()!!,
                code = parcel.readString()!!,
                icon = parcel.readString()!!,
                visible = parcel.readInt() != 0,
                order = parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SelectSubjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
