/*
 * Holds per-subject counts of tests, video and theory, an optional diagnostic, topic and section
 * to resume, and a suggested action, and passes them between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, putting an int flag before each nullable
 * object, and CREATOR.createFromParcel reads them back in that same order, so the two must be
 * changed together. equals and hashCode both cover all seven properties.
 */
package ru.ixviza.androidapp.model.domain.learning

import android.os.Parcel
import android.os.Parcelable
import ru.ixviza.androidapp.model.domain.learning.test.DiagnosticShort

data class SubjectStatistic(
        val tests: Int,
        val video: Int,
        val theory: Int,
        val diagnosticToContinue: DiagnosticShort?,
        val topicToContinue: Topic?,
        val sectionToContinue: Section?,
        var suggestedAction: SuggestedAction
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectStatistic> {
            // Reads three ints, then for each nullable object a presence flag followed by that
            // object's own parcel data, then the enum name; changing the order on either side
            // shifts every later read.
            override fun createFromParcel(parcel: Parcel) =
                    SubjectStatistic(
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            if (parcel.readInt() == 0) null else
                                DiagnosticShort.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else
                                Topic.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else
                                Section.CREATOR.createFromParcel(parcel),
                            SuggestedAction.valueOf(parcel.readString()!!)
                    )

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<SubjectStatistic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Two statistics are equal only when all seven properties match, with the nested objects
     * compared by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubjectStatistic) return false

        if (tests != other.tests) return false
        if (video != other.video) return false
        if (theory != other.theory) return false
        if (diagnosticToContinue != other.diagnosticToContinue) return false
        if (topicToContinue != other.topicToContinue) return false
        if (sectionToContinue != other.sectionToContinue) return false
        if (suggestedAction != other.suggestedAction) return false

        return true
    }

    /**
     * Folds every property into the result with the usual multiply-by-31 step; a missing nested
     * object contributes 0.
     */
    override fun hashCode(): Int {
        var result = tests
        result = 31 * result + video
        result = 31 * result + theory
        result = 31 * result + (diagnosticToContinue?.hashCode() ?: 0)
        result = 31 * result + (topicToContinue?.hashCode() ?: 0)
        result = 31 * result + (sectionToContinue?.hashCode() ?: 0)
        result = 31 * result + suggestedAction.hashCode()
        return result
    }

    /**
     * The action is stored by name, so reading it back needs a constant with that exact name, or
     * valueOf throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tests)
        parcel.writeInt(video)
        parcel.writeInt(theory)
        // Flag 0 marks an absent object and 1 a present one; the reader checks this int before
        // calling the nested CREATOR.
        if (diagnosticToContinue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            diagnosticToContinue.writeToParcel(parcel, flags)
        }
        if (topicToContinue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topicToContinue.writeToParcel(parcel, flags)
        }
        if (sectionToContinue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sectionToContinue.writeToParcel(parcel, flags)
        }
        parcel.writeString(suggestedAction.name)
    }
}
