/*
 * Holds the results of a finished round (its question and correct-answer counts plus the trainer's
 * running totals) together with its Trainer, as a hand-written Parcelable for passing between
 * Android components. writeToParcel and CREATOR.createFromParcel must agree field for field, so
 * adding or reordering a property means changing both in step.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer

data class RoundCompletedParcel(
    val trainer: Trainer,
    val roundQuestions: Int,
    val roundAnswersCorrect: Int,
    val trainerQuestionsNotTrained: Int,
    val trainerAnswersCorrect: Int,
    val trainerAnswersIncorrect: Int
): Parcelable {
    /**
     * Zero means no special objects such as file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Trainer is written inline, with no class name or null marker, so it must come first and be
     * read back with Trainer's creator. The five ints follow it in a fixed order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        trainer.writeToParcel(parcel, flags)
        parcel.writeInt(roundQuestions)
        parcel.writeInt(roundAnswersCorrect)
        parcel.writeInt(trainerQuestionsNotTrained)
        parcel.writeInt(trainerAnswersCorrect)
        parcel.writeInt(trainerAnswersIncorrect)
    }

    companion object CREATOR : Parcelable.Creator<RoundCompletedParcel> {
        override fun createFromParcel(parcel: Parcel): RoundCompletedParcel {
            // Reads in the same order writeToParcel wrote: first the Trainer through its creator,
            // then the five ints. Kotlin evaluates named arguments in the order they appear here,
            // so this top-to-bottom order is the read order.
            return RoundCompletedParcel(
                trainer = parcelableCreator<Trainer>().createFromParcel(parcel),
                roundQuestions = parcel.readInt(),
                roundAnswersCorrect = parcel.readInt(),
                trainerQuestionsNotTrained = parcel.readInt(),
                trainerAnswersCorrect = parcel.readInt(),
                trainerAnswersIncorrect = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoundCompletedParcel?> {
            return arrayOfNulls(size)
        }
    }
}
