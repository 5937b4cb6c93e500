/*
 * Holds one subject-package option for a purchase screen and lets it travel between Android
 * components as a Parcelable. Identity fields are fixed at construction, while the period, the
 * prices and the intro-offer flag can be reassigned; the price strings default to empty.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Enums travel by name, booleans travel as 0 or 1, and each nullable non-string field is preceded
 * by a presence flag.
 */
package ru.ixviza.androidapp.model.domain.payment

import android.os.Parcel
import android.os.Parcelable
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.ProductPromo
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

data class SelectSubjectPackageModel(
    val id: SubjectPackageIdType,
    val name: String,
    val order: Int,
    val productPromo: ProductPromo?,
    var periodId: PeriodIdType,
    val subjectCount: Int?,
    val isDefault: Boolean,
    var price: String = "",
    var pricePerMonth: String = "",
    var introductoryPrice: String? = null,
    var introductoryDiscount: String? = null,
    var isIntroOfferEnabled: Boolean = false,
) : Parcelable {
    /**
     * True only for a non-null, non-empty introductoryPrice, so both null and "" give false;
     * isIntroOfferEnabled is not consulted.
     */
    fun isIntroOfferExists(): Boolean {
        return introductoryPrice.isNullOrEmpty() == false
    }

    companion object CREATOR : Parcelable.Creator<SelectSubjectPackageModel> {
        /**
         * Reads in writeToParcel's order; valueOf throws for an unknown enum name and each !!
         * throws if a required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): SelectSubjectPackageModel {
            return SelectSubjectPackageModel(
                id = SubjectPackageIdType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                order = parcel.readInt(),
                productPromo = if (parcel.readInt() != 0) {
                    ProductPromo.CREATOR.createFromParcel(parcel)
                } else null,
                periodId = PeriodIdType.valueOf(parcel.readString()!!),
                subjectCount = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                isDefault = parcel.readInt() != 0,
                price = parcel.readString()!!,
                pricePerMonth = parcel.readString()!!,
                introductoryPrice = parcel.readString(),
                introductoryDiscount = parcel.readString(),
                isIntroOfferEnabled = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SelectSubjectPackageModel?> {
            return arrayOfNulls<SelectSubjectPackageModel?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id.name)
            writeString(name)
            writeInt(order)
            // This flag must stay in step with the read in createFromParcel, or every later field
            // is read from the wrong position.
            if (productPromo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                productPromo.writeToParcel(parcel, flags)
            }
            writeString(periodId.name)
            if (subjectCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subjectCount)
            }
            writeInt(if (isDefault) 1 else 0)
            writeString(price)
            writeString(pricePerMonth)
            // writeString accepts null, so these nullable strings need no flag, and readString
            // returns them as null.
            writeString(introductoryPrice)
            writeString(introductoryDiscount)
            writeInt(if (isIntroOfferEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
