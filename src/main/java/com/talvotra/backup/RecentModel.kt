/*
 * Holds a jid, a message id and time, an unread count, archive, mute and pin flags, and a pinned
 * time, and parcels them field by field. writeToParcel and CREATOR.createFromParcel follow the
 * same eight-slot order, so a new field must be added to both at the same position. jid and
 * pinnedTime are lateinit and non-null, so both must be set, even when isPinned is false, before
 * parceling, toString, equals or hashCode.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

class RecentModel : Parcelable {
    lateinit var jid: String
    var messageId: String? = null
    var messageTime: String? = null
    var unreadCount: Int = 0
    var isArchived: Boolean = false
    var isMuted: Boolean = false
    var isPinned: Boolean = false
    /**
     * Non-null even when isPinned is false, so callers must supply some string for entries that
     * are not pinned.
     */
    lateinit var pinnedTime: String

    override fun toString(): String {
        return "RecentModel(jid=$jid, messageId=$messageId, messageTime=$messageTime, unreadCount=$unreadCount, isArchived=$isArchived, isMuted=$isMuted, isPinned=$isPinned, pinnedTime=$pinnedTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentModel) return false
        return jid == other.jid &&
                messageId == other.messageId &&
                messageTime == other.messageTime &&
                unreadCount == other.unreadCount &&
                isArchived == other.isArchived &&
                isMuted == other.isMuted &&
                isPinned == other.isPinned &&
                pinnedTime == other.pinnedTime
    }

    /**
     * Nullable messageId and messageTime contribute 0 when null through Kotlin's nullable
     * hashCode; unreadCount is added as its raw int.
     */
    override fun hashCode(): Int {
        var result = jid.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + messageTime.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + isArchived.hashCode()
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + isPinned.hashCode()
        result = 31 * result + pinnedTime.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jid)
        dest.writeString(messageId)
        dest.writeString(messageTime)
        dest.writeInt(unreadCount)
        // Flags are written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt((if (isArchived) 1 else 0))
        dest.writeInt((if (isMuted) 1 else 0))
        dest.writeInt((if (isPinned) 1 else 0))
        dest.writeString(pinnedTime)
    }

    constructor()

    /**
     * Sets every field at once; it is the only constructor that leaves no lateinit field unset.
     */
    constructor(
        jid: String,
        messageId: String?,
        messageTime: String?,
        unreadCount: Int,
        isArchived: Boolean,
        isMuted: Boolean,
        isPinned: Boolean,
        pinnedTime: String
    ) {
        this.jid = jid
        this.messageId = messageId
        this.messageTime = messageTime
        this.unreadCount = unreadCount
        this.isArchived = isArchived
        this.isMuted = isMuted
        this.isPinned = isPinned
        this.pinnedTime = pinnedTime
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentModel> = object : Parcelable.Creator<RecentModel> {
            override fun createFromParcel(parcel: Parcel): RecentModel {
                return RecentModel().apply {
                    // jid and pinnedTime use !!, so a null in either slot throws; messageId and
                    // messageTime may come back null.
                    this.jid = parcel.readString()!!
                    this.messageId = parcel.readString()
                    this.messageTime = parcel.readString()
                    this.unreadCount = parcel.readInt()
                    this.isArchived = parcel.readInt() != 0
                    this.isMuted = parcel.readInt() != 0
                    this.isPinned = parcel.readInt() != 0
                    this.pinnedTime = parcel.readString()!!
                }
            }

            override fun newArray(size: Int): Array<RecentModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
