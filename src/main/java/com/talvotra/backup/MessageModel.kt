/*
 * Represents one chat message with its identifiers, status and flags, an optional text, location,
 * contact and media model, and an optional list of StatusModel entries, and copies the whole tree
 * through an Android Parcel. writeToParcel writes the scalar fields first, then each nested model
 * behind a presence flag, handing off to that model's own writeToParcel. CREATOR.createFromParcel
 * reads the same sequence and calls each nested CREATOR where that model's data begins. The three
 * lateinit fields must be assigned, for example by the four-argument constructor, before
 * parceling, toString, equals or hashCode.
 */
package com.talvotra.backup

class MessageModel : android.os.Parcelable {
    lateinit var messageId: String
    lateinit var chatUserJid: String
    lateinit var messageType: String
    var chatType: String? = null
    var messageTime: String? = null
    var messageStatus: Int = 0
    var groupUserSenderJid: String? = null
    var replyToMessageId: String? = null
    var isCarbon: Boolean = false
    var isSender: Boolean = false
    var isStarred: Boolean = false
    var isRecalled: Boolean = false
    var isDeleted: Boolean = false
    var textModel: com.talvotra.backup.TextModel? = null
    var locationModel: com.talvotra.backup.LocationModel? = null
    var contactModel: com.talvotra.backup.ContactModel? = null
    var mediaModel: com.talvotra.backup.MediaModel? = null
    /**
     * Null and empty stay distinct in the parcel: null writes a 0 flag, while an empty list writes
     * 1 and a size of 0.
     */
    var messageStatusList: ArrayList<com.talvotra.backup.StatusModel>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(chatUserJid)
        dest.writeString(messageType)
        dest.writeString(chatType)
        dest.writeString(messageTime)
        dest.writeInt(messageStatus)
        dest.writeString(groupUserSenderJid)
        dest.writeString(replyToMessageId)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        dest.writeInt((if (isCarbon) 1 else 0))
        dest.writeInt((if (isSender) 1 else 0))
        dest.writeInt((if (isStarred) 1 else 0))
        dest.writeInt((if (isRecalled) 1 else 0))
        dest.writeInt((if (isDeleted) 1 else 0))
        // Each nested model is preceded by an int flag that tells the reader whether that model's
        // fields follow. The order here, text, location, contact, media, then the status list,
        // must match the reads in createFromParcel.
        textModel.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        locationModel.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        contactModel.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        mediaModel.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // The list is written as flag, count, then each StatusModel inline; three statuses give 1,
        // 3 and three runs of StatusModel fields.
        messageStatusList.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun toString(): String {
        return "MessageModel(messageId=$messageId, chatUserJid=$chatUserJid, messageType=$messageType, chatType=$chatType, messageTime=$messageTime, messageStatus=$messageStatus, groupUserSenderJid=$groupUserSenderJid, replyToMessageId=$replyToMessageId, isCarbon=$isCarbon, isSender=$isSender, isStarred=$isStarred, isRecalled=$isRecalled, isDeleted=$isDeleted, textModel=$textModel, locationModel=$locationModel, contactModel=$contactModel, mediaModel=$mediaModel, messageStatusList=$messageStatusList)"
    }

    /**
     * Compares every field, including the nested models and the status list through their own
     * equals, so two messages with the same id but a different status are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageModel) return false
        return messageId == other.messageId &&
                chatUserJid == other.chatUserJid &&
                messageType == other.messageType &&
                chatType == other.chatType &&
                messageTime == other.messageTime &&
                messageStatus == other.messageStatus &&
                groupUserSenderJid == other.groupUserSenderJid &&
                replyToMessageId == other.replyToMessageId &&
                isCarbon == other.isCarbon &&
                isSender == other.isSender &&
                isStarred == other.isStarred &&
                isRecalled == other.isRecalled &&
                isDeleted == other.isDeleted &&
                textModel == other.textModel &&
                locationModel == other.locationModel &&
                contactModel == other.contactModel &&
                mediaModel == other.mediaModel &&
                messageStatusList == other.messageStatusList
    }

    /**
     * Combines the fields in declaration order with the factor 31. Nullable fields use Kotlin's
     * nullable hashCode, which yields 0 for null, and messageStatus is added as its raw int.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + chatUserJid.hashCode()
        result = 31 * result + messageType.hashCode()
        result = 31 * result + chatType.hashCode()
        result = 31 * result + messageTime.hashCode()
        result = 31 * result + messageStatus
        result = 31 * result + groupUserSenderJid.hashCode()
        result = 31 * result + replyToMessageId.hashCode()
        result = 31 * result + isCarbon.hashCode()
        result = 31 * result + isSender.hashCode()
        result = 31 * result + isStarred.hashCode()
        result = 31 * result + isRecalled.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + textModel.hashCode()
        result = 31 * result + locationModel.hashCode()
        result = 31 * result + contactModel.hashCode()
        result = 31 * result + mediaModel.hashCode()
        result = 31 * result + messageStatusList.hashCode()
        return result
    }

    /**
     * Leaves the lateinit fields unset; createFromParcel uses it and assigns them at once.
     */
    constructor()

    /**
     * Sets the three lateinit fields plus chatType and leaves every other field at its default.
     */
    constructor(messageId: String, chatUserJid: String, messageType: String, chatType: String?) {
        this.messageId = messageId
        this.chatUserJid = chatUserJid
        this.messageType = messageType
        this.chatType = chatType
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MessageModel> =
            object : android.os.Parcelable.Creator<MessageModel> {
                override fun createFromParcel(parcel: android.os.Parcel): MessageModel {
                    return MessageModel().apply {
                        // The three non-null string slots are unwrapped with !!, so a parcel
                        // carrying null there throws NullPointerException instead of building a
                        // half-initialised message.
                        this.messageId = parcel.readString()!!
                        this.chatUserJid = parcel.readString()!!
                        this.messageType = parcel.readString()!!
                        this.chatType = parcel.readString()
                        this.messageTime = parcel.readString()
                        this.messageStatus = parcel.readInt()
                        this.groupUserSenderJid = parcel.readString()
                        this.replyToMessageId = parcel.readString()
                        this.isCarbon = parcel.readInt() != 0
                        this.isSender = parcel.readInt() != 0
                        this.isStarred = parcel.readInt() != 0
                        this.isRecalled = parcel.readInt() != 0
                        this.isDeleted = parcel.readInt() != 0
                        // Each flag is read before the nested CREATOR is called; skipping it would
                        // shift every following read by one int.
                        this.textModel = if (parcel.readInt() == 0) null else com.talvotra.backup.TextModel.CREATOR.createFromParcel(parcel)
                        this.locationModel = if (parcel.readInt() == 0) null else com.talvotra.backup.LocationModel.CREATOR.createFromParcel(parcel)
                        this.contactModel = if (parcel.readInt() == 0) null else com.talvotra.backup.ContactModel.CREATOR.createFromParcel(parcel)
                        this.mediaModel = if (parcel.readInt() == 0) null else com.talvotra.backup.MediaModel.CREATOR.createFromParcel(parcel)
                        // Reads the count, then that many StatusModel entries; a flag of 0
                        // restores null rather than an empty list.
                        this.messageStatusList = if (parcel.readInt() == 0) null else ArrayList<com.talvotra.backup.StatusModel>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(com.talvotra.backup.StatusModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }

                override fun newArray(size: Int): Array<MessageModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
