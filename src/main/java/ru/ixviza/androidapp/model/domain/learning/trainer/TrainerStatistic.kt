/*
 * Trainer progress counts: a total plus correct, incorrect and not-trained tallies. They are made
 * Parcelable by hand and can also be built from a JSON string through Gson.
 */
package ru.ixviza.androidapp.model.domain.learning.trainer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class TrainerStatistic(
    val count: Int,
    val correct: Int,
    val incorrect: Int,
    val notTrained: Int
) : Parcelable {

    /**
     * Reads the four ints in the exact order writeToParcel writes them; reordering either side
     * silently swaps counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(correct)
        parcel.writeInt(incorrect)
        parcel.writeInt(notTrained)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Turns JSON object text into a TrainerStatistic; Gson throws JsonSyntaxException on
         * malformed text.
         */
        fun parseStringToJson(json: String): TrainerStatistic {
            val topicType = object : TypeToken<TrainerStatistic>() {}.type
            return Gson().fromJson<TrainerStatistic>(json, topicType)
        }

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel looks up to rebuild
         * instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainerStatistic> {
            override fun createFromParcel(parcel: Parcel): TrainerStatistic {
                return TrainerStatistic(parcel)
            }

            override fun newArray(size: Int): Array<TrainerStatistic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
