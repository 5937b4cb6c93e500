/*
 * Gson model of one trainer question with its picture, text, solution and correctness, where any
 * field may be missing, and Parcelable so it can pass between Android components. The parcel
 * constructor and writeToParcel must keep the same field order: strings go in directly, while
 * number and isCorrect need extra handling because a plain int write cannot carry null.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionResponse(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("number") val number: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("picture") val picture: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("solution") val solution: String?,
    @SerializedName("solution_image") val solutionImage: String?,
    @SerializedName("is_correct") val isCorrect: Boolean?
) : Parcelable {
    // Nullable numbers and flags are stored behind a presence marker (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        // Example: number 7 writes 1 then 7; null writes only 0, so the reader takes no second
        // int.
        if (number == null)  out.writeInt(0) else { out.writeInt(1); out.writeInt(number) }
        out.writeString(title)
        out.writeString(picture)
        out.writeString(text)
        out.writeString(solution)
        out.writeString(solutionImage)
        // True writes 1,1 and false writes 1,0; the reader maps that second int back with != 0.
        if (isCorrect == null)  out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isCorrect) 1 else 0) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QuestionResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionResponse {
            return QuestionResponse(parcel)
        }

        override fun newArray(size: Int): Array<QuestionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
