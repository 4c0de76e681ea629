package com.talvotra.api.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatManager
import com.talvotra.api.getSenderJid
import com.talvotra.model.Message
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lines of an exported conversation: when each message was sent, by whom, and the text that
 * stands for its media or location.
 */
object ExportChatUtils {

    /** The message time (microseconds, as stored) as "dd/MM/yyyy, HH:mm". */
    fun getMessageDateTime(context: Context, messageTime: Long): String =
        SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault()).format(Date(messageTime / 1000))

    /** "You" for my own messages, otherwise the sender's name, or the sender's jid when unknown. */
    fun getMessageSenderName(message: Message): String {
        if (message.isSender) return "You"
        val senderJid = message.getSenderJid()
        return FlyDatabaseManager.VCARD.getVcard(senderJid)?.serverUserName?.takeIf { it.isNotEmpty() } ?: senderJid
    }

    /** The file name with the media type, and the file to attach when it is on the device. */
    fun prepareMediaContent(message: Message): Pair<String, Uri?> {
        val media = message.msgBody.media
        val file = media.localPath?.let { File(it) }?.takeIf { it.exists() }
        return Pair("${media.fileName} (${message.msgType} attached)", file?.let { Uri.fromFile(it) })
    }

    /** Opens the user's mail app with the exported conversation and its media attached. */
    fun emailChatData(subject: String, content: String, recipientsEmailArrayList: Array<String>, attachmentUri: ArrayList<Uri>) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, recipientsEmailArrayList)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentUri)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        ChatManager.applicationContext.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getGoogleMapsUrlForLocationMessage(latitude: Double, longitude: Double): String =
        "https://maps.google.com/?q=$latitude,$longitude"

    /** True when the text is not empty and holds no letter or digit. */
    fun doesStringContainsOnlyEmoji(text: String?): Boolean =
        !text.isNullOrBlank() && text.none { it.isLetterOrDigit() } && text.any { Character.isSurrogate(it) || it.code > 0x2000 }
}
