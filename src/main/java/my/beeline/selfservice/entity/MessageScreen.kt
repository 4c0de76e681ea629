/*
 * Describes a message screen: icon, title and message text, a list of ActionButton entries and
 * three optional Boolean flags, each mapped from JSON by Gson. The object is Parcelable.
 * writeToParcel writes the strings, then the action count followed by each button's own parcel
 * data, then the three flags. Creator.createFromParcel reads in that same order and hands each
 * button to ActionButton.CREATOR. The companion also holds string key constants that this class
 * itself never reads.
 */
package my.beeline.selfservice.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin callers can build an empty screen with MessageScreen();
 * actions defaults to an empty list rather than null.
 */
data class MessageScreen(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("actions") val actions: ArrayList<ActionButton> = arrayListOf(),
    @SerializedName("identificationResult") val identificationResult: Boolean? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("showMsgScreen") val showMsgScreen: Boolean? = null
) : Parcelable {

    companion object {
        const val TITLE_NUMBER_NOT_PORTABLE = "number_not_portable.title"
        const val TITLE_DELIVERY_REQUEST_SUCCESS = "mnp.delivery_requested.success.title"
        const val TITLE_MNP_SUCCESS = "mnp.portation_sucessful.title"
        const val TITLE_MNP_RETRY = "mnp.process.task.failed.retry.title"
        const val TITLE_MNP_IN_PROGRESS = "mnp.process_in_progress.title"
        const val MESSAGE_DELIVERY_REQUEST_SUCCESS = "mnp.delivery_requested.success.text"
        const val MESSAGE_MNP_SUCCESS = "portation_sucessful.text"
        const val MESSAGE_MNP_IN_PROGRESS = "mnp.process_in_progress.text"
        const val MESSAGE_MNP_RETRY = "mnp.process.task.failed.retry.text"
        const val ICON_DELIVERY_REQUEST_SUCCESS = "successful.icon"
        const val ICON_LOADER = "progress.iconurl"
        const val ICON_LOADER2 = "in_progress"
        const val ICON_JUST_SUCCESS = "successful"
        const val ICON_JUST_FAILED = "failed"

        const val TITLE_IDENTIFICATION_DOC_SUCCESSFUL =
            "identification.doc.successful.title"
        const val MESSAGE_IDENTIFICATION_DOC_SUCCESSFUL =
            "identification.doc.successful.message"
        const val ICON_IDENTIFICATION_DOC_SUCCESSFUL =
            "identification.doc.successful.icon"

        const val TITLE_IDENTIFICATION_DOC_UNSUCCESSFUL =
            "identification.doc.unsuccessful.title"
        const val ICON_IDENTIFICATION_DOC_UNSUCCESSFUL =
            "identification.doc.unsuccessful.icon"

        const val ICON_IDENTIFICATION_SUCCESSFUL =
            "identification.successful.icon"
        const val TITLE_REGISTRATION_START = "registration.start.title"
        const val MESSAGE_REGISTRATION_START =
            "registration.start.message"
        const val ICON_REGISTRATION_START =
            "registration.start.icon"
        const val ACTION_REGISTRATION_START_CONTINUE =
            "continue.registration.start.action"

        const val ICON_IDENTIFICATION_UNSUCCESSFUL =
            "identification.unsuccessful.icon"

        const val ICON_DOC_SCAN_START = "doc.scan.start.icon"
        const val TITLE_DOC_SCAN_START = "doc.scan.start.title"
        const val MESSAGE_DOC_SCAN_START =
            "doc.scan.start.message"
        const val ACTION_DOC_SCAN_CONTINUE =
            "continue.doc.scan.action"
        const val ACTION_DOC_SCAN_BACK = "back.doc.scan.action"

        /**
         * The Android framework looks this up under this exact name, so it must stay a JvmField
         * static named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageScreen> = Creator()
    }

    class Creator : Parcelable.Creator<MessageScreen> {
        override fun createFromParcel(parcel: Parcel): MessageScreen {
            val ic = parcel.readString()
            val ti = parcel.readString()
            val mess = parcel.readString()
            // Action count, written by writeToParcel before the buttons, also used as the initial
            // list capacity.
            val i = parcel.readInt()
            val act = ArrayList<ActionButton>(i).apply {
                val count = i
                var index = 0
                // Each pass consumes one button's bytes through ActionButton.CREATOR, so with a
                // count of 2 exactly two buttons are read before the flags start.
                while (index != count) {
                    index++
                    add(ActionButton.CREATOR.createFromParcel(parcel))
                }
            }
            // Flags are read in the write order identificationResult, success, showMsgScreen; each
            // consumes one int when null and two when set.
            val res = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val succ = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val show = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return MessageScreen(
                ic,
                ti,
                mess,
                act,
                res,
                succ,
                show
            )
        }

        override fun newArray(size: Int): Array<MessageScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(icon)
            writeString(title)
            writeString(message)
            // The size goes first so the reader knows how many button records follow.
            writeInt(actions.size)
            actions.forEach {
                // Each button writes its own fields inline into the same parcel, in the layout
                // ActionButton.Creator expects.
                it.writeToParcel(parcel, 0)
            }
            // Encoding per flag: null writes 0, true writes 1 then 1, false writes 1 then 0.
            if (identificationResult != null) { writeInt(1); writeInt(if (identificationResult) 1 else 0) }
            else writeInt(0)
            if (success != null) { writeInt(1); writeInt(if (success) 1 else 0) }
            else writeInt(0)
            if (showMsgScreen != null) { writeInt(1); writeInt(if (showMsgScreen) 1 else 0) }
            else writeInt(0)
        }
    }


}
