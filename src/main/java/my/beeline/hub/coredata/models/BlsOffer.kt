/*
 * Maps an offer's JSON payload to properties through Moshi, and lets the offer be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in constructor order.
 * Creator.createFromParcel reads them back in that same order and passes them positionally to the
 * constructor, so the two methods must change together. Nullable nested objects, lists, numbers
 * and booleans each get a 0/1 presence flag first. Strings and string lists use Parcel's built-in
 * null handling instead. Three computed flags compare raw string fields against fixed values.
 */
package my.beeline.hub.coredata.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.data.models.superpower.SuperPowerConnectedGroup

/**
 * Every property is nullable and defaults to null, so a payload missing any key still builds an
 * object with that field null. Only name is a var, so it can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class BlsOffer(
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "bonusType")
    val bonusType: String? = null,
    @Json(name = "bonusShortDescription")
    val bonusShortDescription: String? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "ids")
    val ids: List<String>? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "categoryIds")
    val categoryIds: List<String>? = null,
    @Json(name = "superPowerGroup")
    val superPowerGroup: SuperPowerGroup? = null,
    @Json(name = "productType")
    val productType: String? = null,
    @Json(name = "productTypeGroup")
    val productTypeGroup: String? = null,
    @Json(name = "balanceCategory")
    val balanceCategory: String? = null,
    @Json(name = "sign")
    val sign: String? = null,
    @Json(name = "shortDescription")
    val shortDescription: String? = null,
    @Json(name = "price")
    val price: Price? = null,
    @Json(name = "bundleGroups")
    val bundleGroups: List<BundleGroup>? = null,
    @Json(name = "priority")
    val priority: Int? = null,
    @Json(name = "isArchive")
    val isArchive: Boolean? = null,
    @Json(name = "hideInList")
    val hideInList: Boolean? = null,
    @Json(name = "hideInMb")
    val hideInMb: Boolean? = null,
    @Json(name = "serviceType")
    val serviceType: String? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "connectionUrl")
    val connectionUrl: String? = null,
    @Json(name = "customNextAction")
    val customNextAction: String? = null,
    @Json(name = "accordeons")
    val accordeons: List<Accordeon>? = null,
    @Json(name = "hidden")
    val hidden: Boolean? = null,
    @Json(name = "miniHeader")
    val miniHeader: String? = null,
    @Json(name = "priorityService")
    val priorityService: PriorityService? = null,
    @Json(name = "superPowerConnectedGroup")
    val superPowerConnectedGroup: SuperPowerConnectedGroup? = null,
    @Json(name = "marketingDescription")
    val marketingDescription: String? = null,
    @Json(name = "weldeTecBlock")
    val weldeTecBlock: WeldeTecBlock? = null,
    @Json(name = "removeAllowed")
    val removeAllowed: Boolean? = null
) : Parcelable {
    // This is an exact, case-sensitive match, so a null state or a value like "Connected" gives
    // false.
    val isConnected: Boolean
        get() = state == "connected"

    // Derived from productType only; it is recomputed on each access and is not parceled
    // separately.
    val isFeeService: Boolean
        get() = productType == "service_added_to_fee"

    // Like the other derived flags, this is false whenever serviceType is null.
    val isOneTimePackage: Boolean
        get() = serviceType == "onetime_package"

    // The expression body returns Unit through with(dest). Each write here has a matching read at
    // the same position in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(id)
        writeString(bonusType)
        writeString(bonusShortDescription)
        writeString(language)
        writeStringList(ids)
        writeString(type)
        writeStringList(categoryIds)
        // The presence pattern writes 0 for null, or 1 followed by the object's own payload. The
        // reader tests readInt()==0 before deciding whether to read that payload.
        if (superPowerGroup == null)
            writeInt(0)
        else {
            writeInt(1)
            superPowerGroup.writeToParcel(dest,flags)
        }
        writeString(productType)
        writeString(productTypeGroup)
        writeString(balanceCategory)
        writeString(sign)
        writeString(shortDescription)
        if (price == null)
            writeInt(0)
        else {
            writeInt(1)
            price.writeToParcel(dest,flags)
        }
        // Lists are written as a presence flag, then the size, then each element. For example, two
        // bundle groups write 1, 2 and then two element payloads. The reader rebuilds them with
        // List(size).
        if (bundleGroups == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(bundleGroups.size)
            for (bundleGroup in bundleGroups) bundleGroup.writeToParcel(dest, flags)
        }
        // The flag keeps a real priority of 0 distinct from null: 0 is written as 1,0, while null
        // is a single 0.
        if(priority==null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(priority)
        }
        // Booleans become a flag plus 1 or 0, and are read back with !=0. For example, false
        // writes 1,0 and reads as false, while null writes only 0.
        if(isArchive==null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (isArchive) 1 else 0)
        }
        if(hideInList==null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (hideInList) 1 else 0)
        }
        if(hideInMb==null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (hideInMb) 1 else 0)
        }
        writeString(serviceType)
        writeString(state)
        writeString(connectionUrl)
        writeString(customNextAction)
        // Accordeons use the same flag, size and elements layout as bundleGroups.
        if (accordeons == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(accordeons.size)
            for (accordeon in accordeons) accordeon.writeToParcel(dest, flags)
        }
        if(hidden==null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (hidden) 1 else 0)
        }
        writeString(miniHeader)
        if (priorityService == null)
            writeInt(0)
        else {
            writeInt(1)
            priorityService.writeToParcel(dest,flags)
        }
        if (superPowerConnectedGroup == null)
            writeInt(0)
        else {
            writeInt(1)
            superPowerConnectedGroup.writeToParcel(dest,flags)
        }
        writeString(marketingDescription)
        // Nested types write themselves into the same parcel, so their internal order must also
        // stay stable for the reads here to line up.
        if (weldeTecBlock == null)
            writeInt(0)
        else {
            writeInt(1)
            weldeTecBlock.writeToParcel(dest,flags)
        }
        // removeAllowed is written last. A new field needs a write and a read at the same relative
        // position in both methods, or every later value shifts.
        if(removeAllowed==null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (removeAllowed) 1 else 0)
        }
    }

    // Returns 0 because no field carries file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The constructor arguments are positional, not named. Reordering or dropping a single read
    // would feed later values into the wrong properties, or read past the written data.
    class Creator : Parcelable.Creator<BlsOffer> {
        override fun createFromParcel(parcel: Parcel): BlsOffer {
            return BlsOffer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if(parcel.readInt()==0) null else SuperPowerGroup.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else Price.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else List(parcel.readInt()) { BundleGroup.CREATOR.createFromParcel(parcel) },
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt() != 0,
                if(parcel.readInt()==0) null else parcel.readInt() != 0,
                if(parcel.readInt()==0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else List(parcel.readInt()) { Accordeon.CREATOR.createFromParcel(parcel) },
                if(parcel.readInt()==0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt()==0) null else PriorityService.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else SuperPowerConnectedGroup.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt()==0) null else WeldeTecBlock.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for Parcelable.Creator's newArray contract.
         */
        override fun newArray(size: Int): Array<BlsOffer?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field, which is how the Android framework looks up the
    // Parcelable creator.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BlsOffer> = Creator()
    }
}
