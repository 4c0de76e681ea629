/*
 * Carries the result of creating an order, read from JSON keys through @SerializedName: its id,
 * whether it is allowed, actions, a top-up amount, a counter offer and dialog texts. It is also
 * written to and rebuilt from an Android Parcel by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Nullable nested objects
 * travel behind a presence flag, which tells the reader whether to build them.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

open class CreateOrderResponse constructor(
    @SerializedName(value = "orderId") var orderId: Int,
    @SerializedName(value = "allowed") var allowed: Boolean,
    @SerializedName(value = "actions") val actions: List<TelcoAction>?,
    @SerializedName(value = "topUpAmount") var topUpAmount: Value2?,
    @SerializedName(value = "counterOffer") var counterOffer: OfferData? = null,
    @SerializedName(value = "message") val message: String? = null,
    @SerializedName(value = "messages") val messages: List<String>? = null,
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "dialogType") val dialogType: String? = null,
    @SerializedName(value = "icon") val icon: String? = null
) : Parcelable {

    override fun toString(): String {
        return "CreateOrderResponse(\n" +
                "orderId: $orderId"  + " \n" +
                "allowed: $allowed"  + " \n" +
                "actions: $actions"  + " \n" +
                "counterOffer: $counterOffer"  + " \n" +
                "message: $message" + " \n" +
                "messages: $messages" + " \n" +
                "title: $title" + " \n" +
                "dialogType: $dialogType" + " \n" +
                "icon: $icon" + " \n" +
                ")"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the order createFromParcel reads them. Adding or reordering a field here
     * needs the same change there, or every later value is read misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderId)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (allowed) 1 else 0)
        // Writes a presence flag, then the size and each element. A null list becomes a single 0,
        // and a two-item list becomes 1, 2, then both actions.
        actions.let { data ->
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(data.size)
                data.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Uses the same presence-flag scheme as actions but writes no size, since this is a single
        // object.
        topUpAmount.let { data ->
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }
        counterOffer.let { data ->
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }
        // The Parcel encodes null strings and a null string list itself, so these need no flag.
        dest.writeString(message)
        dest.writeStringList(messages)
        dest.writeString(title)
        dest.writeString(dialogType)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CreateOrderResponse> =
            object : android.os.Parcelable.Creator<CreateOrderResponse> {
                // Reads values in the exact order writeToParcel wrote them. Kotlin evaluates the
                // constructor arguments left to right, which keeps the reads in sequence.
                override fun createFromParcel(parcel: Parcel): CreateOrderResponse {
                    return CreateOrderResponse(
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt().let { data ->
                            if (data == 0) {
                                null
                            } else {
                                // The flag was nonzero, so the next int is the list size, and that
                                // many TelcoAction objects follow.
                                MutableList(parcel.readInt()) {
                                    TelcoAction.CREATOR.createFromParcel(parcel)
                                }
                            }
                        },
                        parcel.readInt().let { data ->
                            if (data == 0) {
                                null
                            } else {
                                data.let { data2 ->
                                    Value2.CREATOR.createFromParcel(parcel)
                                }
                            }
                        },
                        parcel.readInt().let { data ->
                            if (data == 0) {
                                null
                            } else {
                                // parcelableCreator from kotlinx.parcelize looks up OfferData's
                                // CREATOR to rebuild the counter offer.
                                data.let { data2 ->
                                    parcelableCreator<OfferData>().createFromParcel(parcel)
                                }
                            }
                        },
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Returns a null-filled array of the requested size.
                override fun newArray(size: Int): Array<CreateOrderResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
