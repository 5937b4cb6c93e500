/*
 * Carries four integer result counters for a trainer, taken from JSON by Gson. It is parceled as
 * four ints in a fixed order. Because every field has the same type, a change in order would not
 * fail. The values would simply land in the wrong properties.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainerStatisticResponse(
    @SerializedName("result_overall_count")   val result_overall_count: Int,
    @SerializedName("result_overall_correct")   val result_overall_correct: Int,
    @SerializedName("result_overall_mistake")   val result_overall_mistake: Int,
    @SerializedName("result_overall_not_trained")   val result_overall_not_trained: Int

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TrainerStatisticResponse> {
        override fun createFromParcel(parcel: Parcel): TrainerStatisticResponse {
            // The reads follow the write order. For example, a parcel holding 10, 7, 2, 1 yields
            // count 10, correct 7, mistake 2 and not trained 1.
            val result_overall_count : Int = parcel.readInt()
            val result_overall_correct : Int = parcel.readInt()
            val result_overall_mistake : Int = parcel.readInt()
            val result_overall_not_trained : Int = parcel.readInt()
            return TrainerStatisticResponse (
                result_overall_count,
                result_overall_correct,
                result_overall_mistake,
                result_overall_not_trained)
        }

        override fun newArray(size: Int): Array<TrainerStatisticResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The writes take no length or presence prefix, so this object always occupies exactly four
     * ints inside an enclosing parcel such as a TrainerSingleResponse.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result_overall_count)
        parcel.writeInt(result_overall_correct)
        parcel.writeInt(result_overall_mistake)
        parcel.writeInt(result_overall_not_trained)
    }

}
