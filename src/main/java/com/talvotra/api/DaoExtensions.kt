package com.talvotra.api

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.zalderio.flycommons.Prefs
import com.talvotra.R
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.model.Roster
import com.talvotra.utils.GroupUtils
import com.talvotra.utils.MediaChecker

fun MessageDetail.caption(context: Context): String {
   // An empty caption falls back to a localised title: the image title for "image" and the video
   // title for any other type.
   return if (media.caption.isEmpty()) {
        context.getString(
                if (messageType == "image")
                    R.string.fly_message_title_image
                else
                    R.string.fly_message_title_video)
    } else
        media.caption

}

fun Roster.getColorCode(username: String, defaultColor: Int): Int {
    // "You" marks the current user, who gets the caller's default colour instead of the roster
    // colour.
    return if (username != "You") {
        colourCode
    } else {
        defaultColor
    }
}

/**
 * Pending Intent flags: immutable from API 30 upwards, update current below.
 */
fun getPendingIntentFlag(): Int {
    // FLAG_IMMUTABLE replaces FLAG_UPDATE_CURRENT from API 30 upwards; the two are never combined.
    var PENDING_INTENT_FLAG = PendingIntent.FLAG_UPDATE_CURRENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        PENDING_INTENT_FLAG = PendingIntent.FLAG_IMMUTABLE
    }
    return PENDING_INTENT_FLAG

}

/**
 * Is it an image message.
 */
fun Message.isImageMessage(): Boolean = msgType == "image"

/**
 * Is it a contact message.
 */
fun Message.isContactMessage(): Boolean = msgType == "contact"

/**
 * Is it an video message.
 */

fun Message.isVideoMessage(): Boolean = msgType == "video"

/**
 * Is it an text message.
 */
fun Message.isTextMessage(): Boolean = msgType == "text"

/**
 * Is it an file message.
 */
fun Message.isFileMessage(): Boolean = msgType == "file"

/**
 * Is it an notification message.
 */
fun Message.isNotificationMessage(): Boolean = msgType == "notification"

/**
 * Is it an location message.
 */
fun Message.isLocationMessage(): Boolean = msgType == "location"

fun Roster.isBlocked(): Boolean = isBlock

/**
 * Both sides are trimmed, so stray whitespace in the stored admin JID still matches.
 */
fun isAdminUser(jid: String): Boolean = Prefs.getAdminUserJID().trim() == jid.trim()

fun Roster.isBroadcast(): Boolean = rosterType == "broadcast"


fun Roster.isItSavedContact(): Boolean {
    return isLiveContact()
}

fun Roster.isLiveContact(): Boolean {
    return isActiveType != null && isActiveType == "live_contact"
}

fun Roster.isLocalContact(): Boolean {
    return isActiveType != null && isActiveType == "local_contact"
}

/**
 * Gets the message detail object from its wrapper class Message
 *
 * @return Message details
 */
fun Message.getMessageDetail() = this.msgBody

/**
 * To check whether the roster has unknown contact or not
 *
 */
fun Roster.isUnknownContact(): Boolean {
    return isActiveType != null && isActiveType == "unknown_contact"
}
fun Roster.isAdmin()  :Boolean{
   // Unlike isAdminUser, this comparison does not trim, so whitespace makes it fail.
   return jid==Prefs.getAdminUserJID()
}
fun Roster.isAdminBlocked() : Boolean{
    return isAdminBlocked;
}

fun Roster.getImage(): String {
    // Unknown contacts and users who have blocked me always yield an empty image, as does a
    // missing vcard.
    return if (!isUnknownContact() && !isBlockedMe()) {
        vcard?.image ?: ""
    } else ""
}


/**
 * To check the Roster is GroupChat.
 * @return Returns True if the Status Roster is GroupChat else False.
 */
fun Roster.isGroupChat(): Boolean {
    return rosterType == "groupchat"
}

fun Message.isGroupMessage(): Boolean {
    return chatType == "groupchat"
}

/**
 * To check the Roster is Single Chat.
 * @return Returns True if the Status Roster is Single Chat else False.
 */
fun Roster.isSingleChat(): Boolean {
    return rosterType == "chat"
}

fun Message.isSingleChatMessage(): Boolean {
    return chatType == "chat"
}

fun Message.getSenderJid(): String{
    // In group chats the participant in groupChatSender is the sender; otherwise the chat user is.
    return if (groupChatSender.isNullOrEmpty()) {
        chatUser
    } else
        groupChatSender
}

fun Message.isMediaMessage(): Boolean {
    // Location, contact and text messages do not count as media, so the upload and download checks
    // below are false for them.
    return isAudioMessage() || isVideoMessage() || isImageMessage() || isFileMessage()
}

/**
 * To check the Roster has blocked me or not.
 * @return Returns True if the status has blocked me else false.
 */
fun Roster.isBlockedMe(): Boolean {
    return blockedMe
}
fun Message.getSenderName(): String{
    return if (isSender) {
        "You"
    } else GroupUtils().getGroupOrParticipantName(this.getSenderJid().toString())

}

/**
 * Whether the given message is recalled or deleted.
 *
 * @return boolean
 */
fun Message.isAutoTextMessage(): Boolean {
    return isRecalled() || isDeleted
}

/**
 * To check whether the message is auto message or not.
 *
 * @return true or false.
 */
fun Message.isAutoMessage(): Boolean {
    return msgType == "auto_text"
}

/**
 * Is it an audio message.
 */
fun Message.isAudioMessage() = msgType == "audio"

/**
 * Checks whether the audio is a recorded audio.
 *
 * @return Returns true when audio is recorded audio else false.
 */
fun MediaDetail.isAudioRecorded(): Boolean {
    return null != audioType && audioType == "recording"
}

/**
 * Broadcast checking the message.
 * @return returns true when the message sent to multiple receiver at a time else false
 */
fun Message.isBroadcast(): Boolean {
    return chatType == "broadcast"
}


fun Message.isMediaUploaded(): Boolean {
    val mediaDetail = this.getMessageDetail().getMedia()
    // With no media detail the status defaults to 2, so a media message without details counts as
    // uploaded.
    var uploadStatus = 2
    if (mediaDetail != null) uploadStatus = mediaDetail.mediaUploadStatus
    return isMediaMessage() && uploadStatus == 2
}

fun Message.isMediaDownloaded(): Boolean {
    val mediaDetail = this.getMessageDetail().getMedia()
    // With no media detail the status defaults to 4, so a media message without details counts as
    // downloaded.
    var downloadStatus: Int = 4
    if (mediaDetail != null)
        downloadStatus = mediaDetail.mediaDownloadStatus
    return isMediaMessage() && downloadStatus == 4
}
/**
 * To check whether the message is starred message or not.
 *
 * @return true starred message else false
 */
fun Message.isStarred(): Boolean {
    return favourite
}

/**
 * To check whether the message is Recalled message or not.
 *
 * @return true or false
 */
fun Message.isRecalled(): Boolean {
    return recall
}

fun Message.isMediaFileExistsInStorage(): Boolean {
    return MediaChecker.checkIfMediaFileExists(this)
}
