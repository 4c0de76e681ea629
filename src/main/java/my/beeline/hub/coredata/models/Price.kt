/*
 * Price is a pricing record mapped from JSON by Gson field names and written to and read from an
 * Android Parcel by hand. writeToParcel puts the five strings first, then each remaining nullable
 * field behind an int flag, 0 for absent and 1 for present. The nested TextValue, BlsOffer and
 * Value2 objects write themselves, and each is rebuilt through its own CREATOR. Creator reads back
 * in exactly the same order, so both sides must change together.
 */
package my.beeline.hub.coredata.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Price(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("cashBackSum") val cashBackSum: String? = null,
    @SerializedName("priceWithCashBack") val priceWithCashBack: String? = null,
    @SerializedName("hidden") val hidden: Boolean? = null,
    @SerializedName("recurringChargePeriod") val recurringChargePeriod: TextValue? = null,
    @SerializedName("validityPeriod") val validityPeriod: TextValue? = null,
    @SerializedName("includedServices") val includedServices: List<BlsOffer>? = null,
    @SerializedName("value") val value: Value2? = null,
    @SerializedName("oldValue") val oldValue: Value2? = null,
    @SerializedName("amount") val amount: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(text)
        dest.writeString(cashBackSum)
        dest.writeString(priceWithCashBack)
        // A present hidden takes two ints, the flag and then 1 or 0: false writes 1,0, true writes
        // 1,1 and null writes only 0.
        if (hidden == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (hidden) 1 else 0)
        }
        if (recurringChargePeriod == null) dest.writeInt(0) else {
            dest.writeInt(1)
            recurringChargePeriod.writeToParcel(dest, flags)
        }
        if (validityPeriod == null) dest.writeInt(0) else {
            dest.writeInt(1)
            validityPeriod.writeToParcel(dest, flags)
        }
        // The list is written as the flag, then the size, then each offer in order. An empty list
        // writes 1,0 and reads back as an empty list, not null.
        if (includedServices == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(includedServices.size)
            for (offer in includedServices) {
                offer.writeToParcel(dest, flags)
            }
        }
        if (value == null) dest.writeInt(0) else {
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        }
        if (oldValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            oldValue.writeToParcel(dest, flags)
        }
        if (amount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(source: Parcel): Price {
            // Each takeIf consumes the presence flag from the parcel and passes the parcel on only
            // when the flag is nonzero. Reordering any argument would shift every read after it.
            return Price(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
                source.takeIf { it.readInt() != 0 }?.let { TextValue.CREATOR.createFromParcel(it) },
                source.takeIf { it.readInt() != 0 }?.let { TextValue.CREATOR.createFromParcel(it) },
                source.takeIf { it.readInt() != 0 }?.let {
                    // The size is read only after the flag, which matches the write order of 1,
                    // size, offers.
                    val size = source.readInt()
                    ArrayList<BlsOffer>(size).apply {
                        repeat(size) {
                            add(BlsOffer.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.takeIf { it.readInt() != 0 }?.let { Value2.CREATOR.createFromParcel(it) },
                source.takeIf { it.readInt() != 0 }?.let { Value2.CREATOR.createFromParcel(it) },
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        /**
         * Unlike the fields, newArray produces an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the form Android looks up
         * when it unparcels a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }


}
