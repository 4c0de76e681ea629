/*
 * Holds payment details as nullable strings, a required url, an optional PaymentStatus and two
 * flags, and flattens them into an Android Parcel. The Parcel constructor reads the nine values in
 * the same order writeToParcel writes them, with the status preceded by a presence marker.
 */
package my.beeline.hub.data.models.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class InitPaymentCreationResponse(
    var phone: String? = null,
    var amount: String? = null,
    var cardNumber: String? = null,
    val customerReference: String? = null,
    var cardId: String? = null,
    val url: String,
    var status: PaymentStatus? = null,
    val isFromSyriTro: Boolean = false,
    val isGooglePay: Boolean = false
) : Parcelable {
    /**
     * For callers without a url, it passes an empty string for url and null for customerReference,
     * and isGooglePay keeps its default of false.
     */
    constructor(
        phone: String,
        amount: String,
        cardNumber: String,
        cardId: String,
        status: PaymentStatus,
        isFromSyriTro: Boolean
    ) : this(phone, amount, cardNumber, null, cardId, "", status, isFromSyriTro)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let {
            // Runs only when the marker int is nonzero, so the PaymentStatus creator reads the
            // status fields that writeToParcel appended after a 1.
            parcelableCreator<PaymentStatus>().createFromParcel(parcel)
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(amount)
        parcel.writeString(cardNumber)
        parcel.writeString(customerReference)
        parcel.writeString(cardId)
        parcel.writeString(url)
        // The marker tells the reader whether a status follows. For example, a null status writes
        // 0, and the next int read is isFromSyriTro.
        parcel.writeInt(if (status != null) 1 else 0)
        status?.writeToParcel(parcel, flags)
        parcel.writeInt(if (isFromSyriTro) 1 else 0)
        parcel.writeInt(if (isGooglePay) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitPaymentCreationResponse> {
        override fun createFromParcel(parcel: Parcel): InitPaymentCreationResponse {
            return InitPaymentCreationResponse(parcel)
        }

        override fun newArray(size: Int): Array<InitPaymentCreationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
