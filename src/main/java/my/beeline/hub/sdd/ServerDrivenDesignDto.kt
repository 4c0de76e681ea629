/*
 * Holds one server-described screen page, parsed from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable. Pages can nest through the pages list, so both
 * writeToParcel and CREATOR.createFromParcel recurse into child pages. The two methods share one
 * fixed field order and one encoding: each nullable list, map or Boolean starts with an int flag,
 * 0 for null and 1 for present, while strings are written directly. A change to any field must be
 * made in both methods at the same position, or every later field is read from the wrong place.
 */
package my.beeline.hub.sdd

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator
import my.beeline.hub.data.models.selfservice.ActionButton

@Keep
@JsonClass(generateAdapter = true)
data class ServerDrivenDesignDto(
    @Json(name = "pages")
    val pages: List<ServerDrivenDesignDto>? = null,

    @Json(name = "pageType")
    val pageType: String?,

    @Json(name = "exceptionType")
    val exceptionType: String? = null,

    @Json(name = "elements")
    val elements: List<Element>? = emptyList(),

    @Json(name = "displayType")
    val displayType: String?,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "sourceData")
    val sourceData: Map<String, String>? = emptyMap(),

    @Json(name = "icon")
    val icon: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "actions")
    val actions: List<ActionButton>? = emptyList(),

    @Json(name = "identificationResult")
    val identificationResult: Boolean? = null,

    @Json(name = "success")
    val success: Boolean? = null,

    @Json(name = "showMsgScreen")
    val showMsgScreen: Boolean? = null,
    
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes fields in declaration order, and createFromParcel reads them back in this exact
     * order, because the parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // A present list writes 1, then its size, then each item, so an empty list gives 1,0 and
        // stays distinct from null, which gives a single 0.
        if (pages == null) writeInt(0) else {
            writeInt(1)
            writeInt(pages.size)
            pages.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(pageType)
        writeString(exceptionType)
        if (elements == null) writeInt(0) else {
            writeInt(1)
            writeInt(elements.size)
            elements.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(displayType)
        writeString(url)
        if (sourceData == null) writeInt(0) else {
            writeInt(1)
            writeInt(sourceData.size)
            // Each entry is written as key then value, in the map's iteration order.
            for ((key, value) in sourceData) {
                writeString(key)
                writeString(value)
            }
        }
        writeString(icon)
        writeString(title)
        writeString(message)
        if (actions == null) writeInt(0) else {
            writeInt(1)
            writeInt(actions.size)
            actions.forEach { it.writeToParcel(dest, flags) }
        }
        // A present nullable Boolean takes two ints: true writes 1,1 and false writes 1,0, while
        // null writes a single 0.
        if (identificationResult == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (identificationResult) 1 else 0)
        }
        if (success == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (success) 1 else 0)
        }
        if (showMsgScreen == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (showMsgScreen) 1 else 0)
        }

    }

    /**
     * The companion is named CREATOR so the Android framework can find it when rebuilding this
     * type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ServerDrivenDesignDto> {

        override fun createFromParcel(parcel: Parcel): ServerDrivenDesignDto = with(parcel) {
            ServerDrivenDesignDto(
                pages = if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<ServerDrivenDesignDto>(size).apply {
                        // Child pages are read by recursing into this same method, mirroring the
                        // recursive write.
                        repeat(size) { add(createFromParcel(parcel)) }
                    }
                },
                pageType = readString(),
                exceptionType = readString(),
                elements = if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<Element>(size).apply {
                        repeat(size) { add(Element.CREATOR.createFromParcel(parcel)) }
                    }
                },
                displayType = readString(),
                url = readString(),
                sourceData = if (readInt() == 0) null else {
                    val size = readInt()
                    // Keys and values come back as nullable strings and are cast to the declared
                    // non-null map type without a check.
                    @Suppress("UNCHECKED_CAST")
                    (LinkedHashMap<String?, String?>(size).apply {
                        repeat(size) { put(readString(), readString()) }
                    } as Map<String, String>)
                },
                icon = readString(),
                title = readString(),
                message = readString(),
                actions = if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<ActionButton>(size).apply {
                        // parcelableCreator looks up ActionButton's Parcelable creator, which
                        // reads each action.
                        repeat(size) { add(parcelableCreator<ActionButton>().createFromParcel(parcel)) }
                    }
                },
                identificationResult = if (readInt() == 0) null else {
                    // Any nonzero int reads as true, so the 1 or 0 written earlier maps back to
                    // the original Boolean.
                    readInt() != 0
                },
                success = if (readInt() == 0) null else {
                    readInt() != 0
                },
                showMsgScreen = if (readInt() == 0) null else {
                    readInt() != 0
                },
            )
        }

        override fun newArray(size: Int): Array<ServerDrivenDesignDto?> = arrayOfNulls(size)
    }
}
