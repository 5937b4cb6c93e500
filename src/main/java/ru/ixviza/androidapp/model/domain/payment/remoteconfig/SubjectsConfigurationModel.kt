/*
 * Holds the user's choices on the subject paywall: the selected subjects, one optional subject
 * package and one optional period. It also offers a check for whether the chosen package is the
 * all-subjects package.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable

import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel

class SubjectsConfigurationModel() : Parcelable {
    /**
     * Starts as an empty list and is a var, so the whole list can be replaced.
     */
    var subjects = arrayListOf<SelectSubjectModel>()
    var subjectPackage: SelectSubjectPackageModel? = null
    var period: SelectPeriodModel? = null

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns false when no package is chosen, and true only when the chosen package's id is
     * ALL_SUBJECTS.
     */
    fun isAllSubjectsPackageSelected(): Boolean {
        return subjectPackage != null && subjectPackage!!.id == SubjectPackageIdType.ALL_SUBJECTS
    }

    companion object CREATOR : Parcelable.Creator<SubjectsConfigurationModel> {
        override fun createFromParcel(parcel: Parcel) = SubjectsConfigurationModel(parcel)

        override fun newArray(size: Int): Array<SubjectsConfigurationModel?> = arrayOfNulls(size)
    }
}
