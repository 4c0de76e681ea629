/*
 * Parcelable payment breakdown line with a printable form. print prefers the rounded value's
 * localized text and falls back to the raw amount and currency. The fields are parceled without
 * presence flags because none of them is nullable.
 */
package my.beeline.hub.data.models.details

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.models.LocalizedMessage
import my.beeline.hub.data.models.dashboard.Value
import java.util.Locale

class BreakDown(
    var paymentMeanName: LocalizedMessage,
    var amount: Double,
    var currency: String,
    var roundedValue: Value
) : Parcelable {

    /**
     * Looks up the text by the default locale's language code. With no rounded text, amount 12.5
     * and currency "USD" give "12.5 USD".
     */
    fun print(): String {
        return if (roundedValue.value != null) {
            roundedValue.value!!.get(Locale.getDefault().language)
        } else {
            "$amount $currency"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel: name, amount, currency, roundedValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentMeanName.writeToParcel(parcel, 0)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        roundedValue.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<BreakDown> {
        override fun createFromParcel(parcel: Parcel): BreakDown {
            // currency is forced non-null because it is always written from a non-null String.
            return BreakDown(
                LocalizedMessage.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                Value.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BreakDown?> {
            return arrayOfNulls(size)
        }
    }


}
