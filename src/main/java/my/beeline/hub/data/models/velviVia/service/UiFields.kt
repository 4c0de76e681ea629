/*
 * UiFields holds one form field described by the server and parsed by Gson through the
 * SerializedName keys, plus local UI state, and passes between Android components as a Parcelable.
 * writeToParcel writes all 28 constructor values in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. Strings rely on Parcel's own null handling, while nullable ints, booleans and object
 * lists carry a leading int flag. The empty getter builds a filled-in default instance.
 */
package my.beeline.hub.data.models.velviVia.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import my.beeline.hub.data.models.beeline_pay.service.MaskConfig

/**
 * The JSON key "title" fills name and the key "name" fills nameId; maskConfigs has no default, so
 * every caller must pass it explicitly, even as null.
 */
data class UiFields(
    @field:SerializedName("seqId") val seqId:Int? = null,
    @field:SerializedName("internalName") val internalName:String? = null,
    @field:SerializedName("inputRegex") val inputRegex:String? = null,
    @field:SerializedName("minValue") val minValue:Int? = null,
    @field:SerializedName("maxValue") val maxValue:Int? = null,
    @field:SerializedName("allowedValues") val allowedValues:List<String>? = null,
    @field:SerializedName("minLength") val minLength:Int? = null,
    @field:SerializedName("maxLength") val maxLength:Int? = null,
    @field:SerializedName("title") var name:String? = null,
    @field:SerializedName("hint") val hint:String? = null,
    @field:SerializedName("name") val nameId:String? = null,
    @field:SerializedName("type") val type:String? = null,
    @field:SerializedName("weight") val weight:Int? = null,
    @field:SerializedName("hidden") val hidden:Boolean? = false,
    @field:SerializedName("button") val button:Boolean? = null,
    @field:SerializedName("readonly") val readonly:Boolean? = null,
    @field:SerializedName("mask") val mask:String? = null,
    @field:SerializedName("buttonTitle") val buttonTitle:String? = null,
    @field:SerializedName("unmask") val unmask:Boolean? = null,
    @field:SerializedName("value") var value:String? = null,
    @field:SerializedName("is_need_send") val is_need_send:Boolean? = null,
    @field:SerializedName("validations") val validations:List<Validations>? = null,
    @field:SerializedName("values") val values:List<Values>? = null,
    @field:SerializedName("maskConfigs") val maskConfigs:List<MaskConfig>?,
    var localUsersInput:String? = null,
    var localerrorMessage:String? = null,
    var localTitle:String? = null,
    var localEnabled:Boolean = true
):Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest:Parcel,flags:Int) {
        // Worked example: seqId = 5 writes the ints 1 then 5, while a null seqId writes a single
        // 0; the reader checks that first int to know whether a second one follows.
        if (seqId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seqId)
        }
        dest.writeString(internalName)
        dest.writeString(inputRegex)
        if (minValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minValue)
        }
        if (maxValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxValue)
        }
        // Parcel.writeStringList writes a length of -1 for a null list, and createStringArrayList
        // turns that back into null, so no separate flag is needed here.
        dest.writeStringList(allowedValues)
        if (minLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minLength)
        }
        if (maxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxLength)
        }
        dest.writeString(name)
        dest.writeString(hint)
        dest.writeString(nameId)
        dest.writeString(type)
        if (weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weight)
        }
        if (hidden == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean has three states encoded in up to two ints: null writes 0, false
            // writes 1 then 0, and true writes 1 then 1.
            dest.writeInt(if (hidden) 1 else 0)
        }
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (button) 1 else 0)
        }
        if (readonly == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (readonly) 1 else 0)
        }
        dest.writeString(mask)
        dest.writeString(buttonTitle)
        if (unmask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (unmask) 1 else 0)
        }
        dest.writeString(value)
        if (is_need_send == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_need_send) 1 else 0)
        }
        if (validations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count is written before the elements so the reader knows how many nested
            // createFromParcel calls to make; an empty list writes 1 then 0 and reads back as an
            // empty list, not null.
            dest.writeInt(validations.size)
            val iterator = validations.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(
                    dest,
                    flags
                )
            }
        }
        if (values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(values.size)
            val iterator = values.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(
                    dest,
                    flags
                )
            }
        }
        if (maskConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maskConfigs.size)
            val iterator = maskConfigs.iterator()
            while (iterator.hasNext()) {
                // MaskConfig elements are read back through parcelableCreator, so what
                // MaskConfig.writeToParcel emits must match what its own CREATOR consumes.
                iterator.next().writeToParcel(
                    dest,
                    flags
                )
            }
        }
        // The local* fields are not mapped by SerializedName, yet they still travel through the
        // parcel, so user input, error text and enabled state survive a round trip.
        dest.writeString(localUsersInput)
        dest.writeString(localerrorMessage)
        dest.writeString(localTitle)
        // localEnabled is non-nullable, so it is written as a bare 0 or 1 with no presence flag in
        // front.
        dest.writeInt(if (localEnabled) 1 else 0)
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents() :Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR:Parcelable.Creator<UiFields> = Creator()

        /**
         * A getter rather than a stored value, so each access builds a fresh object and callers
         * can change its var fields without affecting anyone else. It holds placeholder text
         * ("hint", "Button title"), one Values entry and one MaskConfig.
         */
        val empty:UiFields
            get() = UiFields(
                1,
                "",
                "",
                0,
                0,
                emptyList(),
                0,
                0,
                "",
                "hint",
                "",
                "",
                1,
                false,
                false,
                true,
                "",
                "Button title",
                true,
                "",
                false,
                emptyList(),
                listOf(Values(111,1,"key","")),
                listOf(MaskConfig("","",1,true,true,true))
            )
    }

    class Creator:Parcelable.Creator<UiFields> {
        /**
         * Kotlin evaluates constructor arguments left to right, and each `if` reads its flag
         * before its value, so the reads happen in exactly the write order. For example, the ints
         * 1, 7 at the start become seqId = 7, while a lone 0 becomes null and the next read moves
         * on to internalName.
         */
        override fun createFromParcel(parcel:Parcel):UiFields =
            UiFields(
                if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else {
                    // The count read here sizes the list, and the loop delegates to the element's
                    // CREATOR that many times; a count that does not match the writer would
                    // misalign every field read afterwards.
                    val size = parcel.readInt()
                    val list = ArrayList<Validations>(size)
                    for (i in 0 until size) list.add(Validations.CREATOR.createFromParcel(parcel))
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Values>(size)
                    for (i in 0 until size) list.add(Values.CREATOR.createFromParcel(parcel))
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<MaskConfig>(size)
                    for (i in 0 until size) list.add(parcelableCreator<MaskConfig>().createFromParcel(parcel))
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

        /**
         * Used by the framework when unparcelling arrays; the slots start as null and are filled
         * in by the caller.
         */
        override fun newArray(i:Int):Array<UiFields?> = arrayOfNulls(i)
    }
}
