/*
 * Describes one selectable subscription period with its display prices and an optional
 * introductory offer, and implements Parcelable by hand so it can pass through Android Parcels.
 * writeToParcel and createFromParcel must write and read the same fields in the same order, so
 * adding or reordering a field means changing both together.
 */
package ru.ixviza.androidapp.model.domain.payment

import android.os.Parcel
import android.os.Parcelable

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.ProductPromo

data class SelectPeriodModel(
    var id: PeriodIdType,
    var name: String,
    var order: Int,
    var productPromo: ProductPromo?,
    var monthCount: Int,
    var isDefault: Boolean,
    var oldPrice: String = "",
    var price: String = "",
    var introductoryPrice: String? = null,
    var introductoryDiscount: String? = null,
    var isIntroOfferEnabled: Boolean = false
): Parcelable {

    /**
     * True only when an introductory price is set and non-empty; the isIntroOfferEnabled flag is
     * separate and is not checked here.
     */
    fun isIntroOfferExists(): Boolean = !introductoryPrice.isNullOrEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, so on read valueOf throws if that name matches no
        // PeriodIdType constant.
        out.writeString(id.name)
        out.writeString(name)
        out.writeInt(order)
        // A 0/1 marker comes before the promo so the reader knows whether ProductPromo data
        // follows; for example, a null promo writes only 0.
        if (productPromo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            productPromo!!.writeToParcel(out, flags)
        }
        out.writeInt(monthCount)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(oldPrice)
        out.writeString(price)
        out.writeString(introductoryPrice)
        out.writeString(introductoryDiscount)
        out.writeInt(if (isIntroOfferEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectPeriodModel> {
        override fun createFromParcel(parcel: Parcel): SelectPeriodModel {
            return SelectPeriodModel(
                id = PeriodIdType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                order = parcel.readInt(),
                productPromo = if (parcel.readInt() == 0) null else ProductPromo.CREATOR.createFromParcel(parcel),
                monthCount = parcel.readInt(),
                isDefault = parcel.readInt() != 0,
                oldPrice = parcel.readString()!!,
                price = parcel.readString()!!,
                introductoryPrice = parcel.readString(),
                introductoryDiscount = parcel.readString(),
                isIntroOfferEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectPeriodModel?> {
            return arrayOfNulls(size)
        }
    }
}
