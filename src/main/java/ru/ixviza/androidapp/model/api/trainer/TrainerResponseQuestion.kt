/*
 * Holds a trainer's question set mapped by Gson from JSON and lets it travel between Android
 * components as a Parcelable. Each nullable Boolean or Int is written as a presence flag followed
 * by the value only when present. The task list is written as its size followed by each
 * QuestionResponse's own parcel data. createFromParcel must read fields in exactly the order
 * writeToParcel writes them, or every later value shifts.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainerResponseQuestion(
    @SerializedName("trainer_uuid")   val uuid: String?,
    @SerializedName("test_finished")  val isTestFinished: Boolean?,
    @SerializedName("test_icon")        val testIcon: String?,
    @SerializedName("tasks_count")      val tasksCount: Int?,

    @SerializedName("tasks")    val tasks:    List<QuestionResponse>,

    ):Parcelable{
    companion object CREATOR : Parcelable.Creator<TrainerResponseQuestion> {
        override fun createFromParcel(parcel: Parcel): TrainerResponseQuestion {
            val uuid : String? = parcel.readString()

            // The flag is 0 for null, and then no value follows. Any other flag means one more int
            // holds the value, so true is written as 1 then 1 and false as 1 then 0.
            val finisheIsNotNull : Int = parcel.readInt()
            val isTestFinished : Boolean? = if (finisheIsNotNull==0) null else
            {
                val i:Int = parcel.readInt()
                i != 0
            }
            val testIcon : String? = parcel.readString()


            val tasksNotNull : Int = parcel.readInt()
            val tasksCount: Int? = if (tasksNotNull==0) null else
            {
                val i:Int = parcel.readInt()
                i
            }

            // The size read here sets how many QuestionResponse records are pulled in a row from
            // the same parcel position.
            val tasksSize : Int = parcel.readInt()
            val tasks : MutableList<QuestionResponse> = MutableList(tasksSize) {
                QuestionResponse.createFromParcel(parcel)
            }

            return TrainerResponseQuestion(uuid, isTestFinished,  testIcon, tasksCount,  tasks)
        }

        override fun newArray(size: Int): Array<TrainerResponseQuestion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // This mirrors the flag-then-value layout that createFromParcel expects.
        if (isTestFinished==null){parcel.writeInt(0)}
        else {parcel.writeInt(1); parcel.writeInt(if(isTestFinished) 1 else 0);  }
        parcel.writeString(testIcon)

        if (tasksCount==null){parcel.writeInt(0)}
        else {parcel.writeInt(1); parcel.writeInt(tasksCount);  }

        parcel.writeInt(tasks.size)
        tasks.forEach { it.writeToParcel(parcel, flags) }
    }

}
