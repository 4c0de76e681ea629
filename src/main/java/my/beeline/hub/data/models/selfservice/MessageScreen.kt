/*
 * Holds the content of one message screen (icon, title, message, a list of action buttons and four
 * optional flags), filled from JSON through Gson's SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel lays the fields out in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Nullable values carry a leading
 * presence int so the reader knows whether data follows. The companion also groups string
 * constants that this class itself never reads.
 */
package my.beeline.hub.data.models.selfservice

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class MessageScreen(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("actions")
    val actions: List<ActionButton>? = emptyList(),
    @SerializedName("identificationResult")
    val identificationResult: Boolean? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("showMsgScreen")
    val showMsgScreen: Boolean? = null,
    @SerializedName("isCloseable")
    val isCloseable: Boolean? = null
) : Parcelable {

    /**
     * Returns 0, so the parcel declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Any field added or moved here must be added or moved at the same position in
     * createFromParcel, or every later field is read from the wrong place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(icon)
            writeString(title)
            writeString(message)
            // Presence flag, then size and items
            if (actions == null) writeInt(0)
            else {
                // Example: two buttons write 1, then 2, then each button's fields; a null list
                // writes only 0 and no size.
                writeInt(1)
                writeInt(actions.size)
                // Each ActionButton writes itself into the same parcel, so its layout must match
                // what its creator consumes when reading.
                actions.forEach { it.writeToParcel(this, flags) }
            }
            // Nullable booleans: presence flag, then the value as 0/1
            if (identificationResult == null) writeInt(0)
            else {
                writeInt(1)
                // Example: false writes 1 then 0, and null writes only 0, so each flag takes one
                // or two ints.
                writeInt(if (identificationResult) 1 else 0)
            }
            if (success == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (success) 1 else 0)
            }
            if (showMsgScreen == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (showMsgScreen) 1 else 0)
            }
            if (isCloseable == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isCloseable) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageScreen> =
            object : Parcelable.Creator<MessageScreen> {
                // Reads three strings, then the action list, then the four flags, mirroring
                // writeToParcel; any nonzero value read back becomes true.
                override fun createFromParcel(parcel: Parcel): MessageScreen {
                    return MessageScreen(
                        icon = parcel.readString(),
                        title = parcel.readString(),
                        message = parcel.readString(),
                        actions = if (parcel.readInt() == 0) null else {
                            // With a size of 0, repeat runs no times and yields an empty list that
                            // is not null, so an empty list and a null list stay distinct after
                            // the round trip.
                            val size = parcel.readInt()
                            val list = ArrayList<ActionButton>(size)
                            // Each createFromParcel call consumes one button's data and leaves the
                            // parcel at the start of the next.
                            repeat(size) { list.add(parcelableCreator<ActionButton>().createFromParcel(parcel)) }
                            list
                        },
                        identificationResult = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        showMsgScreen = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isCloseable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                // Used by the framework to allocate arrays; every slot starts as null.
                override fun newArray(size: Int): Array<MessageScreen?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Constants are grouped by prefix (ICON_, MESSAGE_, TITLE_, ACTION_); changing a value
         * changes every comparison or lookup that uses it.
         */
        const val ICON_LOADER = "progress.iconurl"
        const val ICON_VERIFICATION = "verification"
        const val ICON_LOADER2 = "in_progress"
        const val ICON_JUST_FAILED = "failed"
        const val ICON_JUST_SUCCESS = "successful"

        const val ICON_DOC_SCAN_START = "doc.scan.start.icon"
        const val MESSAGE_DOC_SCAN_START = "doc.scan.start.message"
        const val TITLE_DOC_SCAN_START = "doc.scan.start.title"

        const val ICON_IDENTIFICATION_SUCCESSFUL = "identification.successful.icon"
        const val ICON_IDENTIFICATION_UNSUCCESSFUL = "identification.unsuccessful.icon"
        const val ICON_IDENTIFICATION_DOC_SUCCESSFUL =
            "identification.doc.successful.icon"
        const val MESSAGE_IDENTIFICATION_DOC_SUCCESSFUL =
            "identification.doc.successful.message"
        const val TITLE_IDENTIFICATION_DOC_SUCCESSFUL =
            "identification.doc.successful.title"
        const val ICON_IDENTIFICATION_DOC_UNSUCCESSFUL =
            "identification.doc.unsuccessful.icon"
        const val TITLE_IDENTIFICATION_DOC_UNSUCCESSFUL =
            "identification.doc.unsuccessful.title"
        const val ICON_DELIVERY_REQUEST_SUCCESS = "successful.icon"
        const val MESSAGE_DELIVERY_REQUEST_SUCCESS =
            "mnp.delivery_requested.success.text"
        const val TITLE_DELIVERY_REQUEST_SUCCESS =
            "mnp.delivery_requested.success.title"

        const val MESSAGE_MNP_IN_PROGRESS = "mnp.process_in_progress.text"
        const val TITLE_MNP_IN_PROGRESS = "mnp.process_in_progress.title"
        const val MESSAGE_MNP_RETRY = "mnp.process.task.failed.retry.text"
        const val TITLE_MNP_RETRY = "mnp.process.task.failed.retry.title"
        const val MESSAGE_MNP_SUCCESS = "portation_sucessful.text"
        const val TITLE_MNP_SUCCESS = "mnp.portation_sucessful.title"

        const val ICON_REGISTRATION_START = "registration.start.icon"
        const val MESSAGE_REGISTRATION_START = "registration.start.message"
        const val TITLE_REGISTRATION_START = "registration.start.title"
        const val ACTION_REGISTRATION_START_CONTINUE = "continue.registration.start.action"

        const val TITLE_NUMBER_NOT_PORTABLE = "number_not_portable.title"

        const val ACTION_DOC_SCAN_CONTINUE = "continue.doc.scan.action"
    }
}
