/*
 * Describes one diagnostic test with its subject, timing, task count and result, passable between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, with
 * the Subject's own data embedded in the middle, and CREATOR reads them back in that order.
 * Subject's write and read must consume exactly the same data, or taskCount and access are read
 * from the wrong place.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import android.os.Parcel
import android.os.Parcelable

import ru.ixviza.androidapp.model.domain.learning.Subject

data class Diagnostic(
    val uuid: String,
    val complexity: Int,
    val durationMin: Int,
    val name: String,
    val number: Int,
    val resultPercent: Int,
    val subject: Subject,
    val taskCount: Int,
    val access: Int
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Diagnostic> = object : Parcelable.Creator<Diagnostic> {
            override fun createFromParcel(source: Parcel): Diagnostic = Diagnostic(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                Subject.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<Diagnostic?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(complexity)
        dest.writeInt(durationMin)
        dest.writeString(name)
        dest.writeInt(number)
        dest.writeInt(resultPercent)
        subject.writeToParcel(dest, flags)
        dest.writeInt(taskCount)
        dest.writeInt(access)
    }
}
