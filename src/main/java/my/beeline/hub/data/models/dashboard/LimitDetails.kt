/*
 * Describes a spending limit with nullable amounts, texts and a list of notification messages, and
 * parcels itself field by field in declaration order. Nullable Boolean and Double fields are
 * written as a presence int (0 absent, 1 present) followed by the value. The two strings go
 * straight through writeString and readString, which handle null on their own. The messages list
 * carries a presence flag, then its size, then each message's own parcel data. createFromParcel
 * must read exactly what writeToParcel wrote, in the same sequence, since a Parcel has no field
 * tags.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable

data class LimitDetails(
    val isUnlimited: Boolean?,
    val totalLimit: Double?,
    val totalLimitDescription: String?,
    val limitRest: Double?,
    val limitRestMessage: String?,
    val messages: List<LimitNotificationMessage>?,
    val companyBudget: Double?,
    val limitOfEmployee: Double?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitDetails> = object : Parcelable.Creator<LimitDetails> {
            override fun createFromParcel(source: Parcel): LimitDetails {
                // When present, isUnlimited takes two ints: the flag, then 1 or 0. For example,
                // the ints 1,0 read back as false, and a lone 0 reads as null.
                val isUnlimited = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }
                val totalLimit = when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                }
                // This string is read without a flag, matching the plain writeString call on the
                // write side.
                val totalLimitDescription = source.readString()
                val limitRest = when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                }
                val limitRestMessage = source.readString()
                val messages = if (source.readInt() == 0) {
                    null
                } else {
                    // A stored size of 0 yields an empty list, not null; only a leading 0 flag
                    // produces null.
                    ArrayList<LimitNotificationMessage>().also { list ->
                        repeat(source.readInt()) {
                            list.add(
                                LimitNotificationMessage.CREATOR.createFromParcel(
                                    source
                                )
                            )
                        }
                    }
                }
                val companyBudget = when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                }
                val limitOfEmployee = when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                }
                return LimitDetails(
                    isUnlimited,
                    totalLimit,
                    totalLimitDescription,
                    limitRest,
                    limitRestMessage,
                    messages,
                    companyBudget,
                    limitOfEmployee
                )
            }

            override fun newArray(size: Int): Array<LimitDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isUnlimited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so that readInt() != 0 in createFromParcel maps it
            // back.
            dest.writeInt(if (isUnlimited) 1 else 0)
        }
        if (totalLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalLimit)
        }
        dest.writeString(totalLimitDescription)
        if (limitRest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(limitRest)
        }
        dest.writeString(limitRestMessage)
        if (messages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the items so the reader knows how many
            // LimitNotificationMessage records to consume.
            dest.writeInt(messages.size)
            messages.forEach { message ->
                message.writeToParcel(dest, flags)
            }
        }
        if (companyBudget == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(companyBudget)
        }
        if (limitOfEmployee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(limitOfEmployee)
        }
    }

    /**
     * Returning 0 means no special contents, such as file descriptors, are declared.
     */
    override fun describeContents(): Int {
        return 0
    }
}
