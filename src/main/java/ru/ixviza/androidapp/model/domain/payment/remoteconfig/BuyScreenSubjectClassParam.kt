/*
 * Holds one paywall's buy-screen settings, filled by Gson through the serialized names and passed
 * between Android components as a Parcelable. writeToParcel emits strings and lists in declaration
 * order, each list as a count followed by elements written by their own writeToParcel. The Parcel
 * constructor reads back in exactly that order, so the two must always change together.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuyScreenSubjectClassParam(
    @SerializedName("classId")
    val classId: String,
    @SerializedName("paywallId")
    val paywallId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleImageName")
    val titleImageName: String,
    @SerializedName("promoBlocks")
    val promoBlocks: List<SubjectsPromoBlock>,
    @SerializedName("periodsTitle")
    val periodsTitle: String,
    @SerializedName("periodsButtonText")
    val periodsButtonText: String,
    @SerializedName("subjectPackagesTitle")
    val subjectPackagesTitle: String,
    @SerializedName("subjectPackagesButtonText")
    val subjectPackagesButtonText: String,
    @SerializedName("subjectTypesButtonText")
    val subjectTypesButtonText: String,
    @SerializedName("buyButtonDefaultText")
    val buyButtonDefaultText: String,
    @SerializedName("periods")
    val periods: List<PeriodModel>,
    @SerializedName("subjectPackages")
    val subjectPackages: List<SubjectPackageModel>,
    @SerializedName("subjectTypes")
    val subjectTypes: List<SubjectTypeModel>,
    @SerializedName("items")
    val items: List<SubjectPaywallItem>,
    @SerializedName("isDefault")
    val isDefault: Boolean?
) : Parcelable {

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; the !!
     * assertions match the non-null string fields, and a missing string would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<SubjectsPromoBlock>().apply {
            // The count written before each list decides how many elements follow; with a count of
            // 3, three promo blocks are consumed before periodsTitle is read.
            repeat(parcel.readInt()) {
                add(SubjectsPromoBlock.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PeriodModel>().apply {
            repeat(parcel.readInt()) {
                add(PeriodModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<SubjectPackageModel>().apply {
            repeat(parcel.readInt()) {
                add(SubjectPackageModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<SubjectTypeModel>().apply {
            repeat(parcel.readInt()) {
                add(SubjectTypeModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<SubjectPaywallItem>().apply {
            repeat(parcel.readInt()) {
                add(SubjectPaywallItem.CREATOR.createFromParcel(parcel))
            }
        },
        // A zero flag means null, otherwise the boolean follows as an int
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    /**
     * The order of writes is the wire format: adding, removing or reordering one without the same
     * change in the Parcel constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeString(paywallId)
        parcel.writeString(title)
        parcel.writeString(titleImageName)
        // The size goes first so the reader knows how many nested blocks to consume before the
        // next field.
        parcel.writeInt(promoBlocks.size)
        promoBlocks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(periodsTitle)
        parcel.writeString(periodsButtonText)
        parcel.writeString(subjectPackagesTitle)
        parcel.writeString(subjectPackagesButtonText)
        parcel.writeString(subjectTypesButtonText)
        parcel.writeString(buyButtonDefaultText)
        parcel.writeInt(periods.size)
        periods.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subjectPackages.size)
        subjectPackages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subjectTypes.size)
        subjectTypes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The nullable boolean takes one or two ints: null writes 0; true writes 1 then 1; false
        // writes 1 then 0.
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
    }

    /**
     * Returns 0, reporting no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this creator; createFromParcel delegates to the Parcel constructor and
     * newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BuyScreenSubjectClassParam> {

        override fun createFromParcel(parcel: Parcel): BuyScreenSubjectClassParam {
            return BuyScreenSubjectClassParam(parcel)
        }

        override fun newArray(size: Int): Array<BuyScreenSubjectClassParam?> {
            return arrayOfNulls(size)
        }

    }

}
