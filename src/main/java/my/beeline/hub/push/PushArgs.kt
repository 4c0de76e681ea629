/*
 * Holds the URL and message id that a push hands to PushActivity, flattened into a Parcel so it
 * can travel as an intent extra under KEY. Equality and hashing are by both fields.
 */
package my.beeline.hub.push

import android.os.Parcel
import android.os.Parcelable

class PushArgs(
    val url: String,
    val messageId: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel: url first, then messageId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(messageId)
    }

    override fun toString(): String {
        return "PushArgs(url=$url, messageId=$messageId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushArgs) return false

        if (url != other.url) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }


    companion object {
        const val KEY = "push_args"

        @JvmField
        val CREATOR: Parcelable.Creator<PushArgs?> = object : Parcelable.Creator<PushArgs?> {
            // The !! rely on both strings having been written non-null, which holds because both
            // fields are non-null.
            override fun createFromParcel(source: Parcel): PushArgs {
                return PushArgs(
                    url = source.readString()!!,
                    messageId = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PushArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
