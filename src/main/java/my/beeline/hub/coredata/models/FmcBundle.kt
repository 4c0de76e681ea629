/*
 * Holds one bundle of a converged offer, with optional product, price, icon and nested child
 * bundles. A Moshi-generated adapter builds it from JSON, and it is passed between Android
 * components as a Parcelable. writeToParcel and the CREATOR must handle the fields in the same
 * order. Each nullable nested object is marked with an int flag.
 */
package my.beeline.hub.coredata.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class FmcBundle(
    var bundleType: String?,
    var name: String?,
    var product: BlsOffer?,
    var price: Value2?,
    var iconUrl: String?,
    var bundles: List<FmcBundle>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FmcBundle> {
        override fun createFromParcel(parcel: Parcel): FmcBundle {
            return FmcBundle(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else BlsOffer.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else Value2.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else {
                        // Element count followed by each nested bundle
                        val size = parcel.readInt()
                        val list = ArrayList<FmcBundle>(size)
                        repeat(size) { list.add(FmcBundle.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FmcBundle?> {
            return arrayOfNulls(size)
        }
    }

    val isMobile: Boolean
        get() {
            // True only for an exact "MOBILE" match; a null bundleType gives false.
            return this.bundleType == "MOBILE"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bundleType)
        dest.writeString(name)
        // Writes flag 1 and then the nested object, or flag 0 for null; createFromParcel reads the
        // flag first.
        product?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        price?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        dest.writeString(iconUrl)
        bundles?.also {
            dest.writeInt(1)
            // For two children this writes 1, then 2, then each child bundle's fields in list
            // order.
            dest.writeInt(it.size)
            it.forEach { bundle -> bundle.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }
}
