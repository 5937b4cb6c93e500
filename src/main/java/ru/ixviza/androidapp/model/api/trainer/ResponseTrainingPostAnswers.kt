/*
 * Gson result of submitting a round of answers: correct and total counts for the round, plus
 * overall trainer tallies of correct, mistaken and untrained answers. It is Parcelable so the
 * result can be handed to another Android component.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseTrainingPostAnswers(
    @SerializedName("result_answers_correct") val roundCorrect: Int,
    @SerializedName("result_answers_all") val roundAll: Int,
    @SerializedName("result_overall_correct") val trainerCorrect: Int,
    @SerializedName("result_overall_mistake")val trainerIncorrect: Int,
    @SerializedName("result_overall_not_trained") val trainerNotTrained: Int
) : Parcelable {
    /**
     * Reads the five ints by position in the exact order writeToParcel writes them; reordering
     * either side silently swaps values, for example roundAll landing in roundCorrect.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roundCorrect)
        out.writeInt(roundAll)
        out.writeInt(trainerCorrect)
        out.writeInt(trainerIncorrect)
        out.writeInt(trainerNotTrained)
    }

    companion object CREATOR : Parcelable.Creator<ResponseTrainingPostAnswers> {
        override fun createFromParcel(parcel: Parcel): ResponseTrainingPostAnswers {
            return ResponseTrainingPostAnswers(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTrainingPostAnswers?> {
            return arrayOfNulls(size)
        }
    }
}
