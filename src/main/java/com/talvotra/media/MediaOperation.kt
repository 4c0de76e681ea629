/*
 * Drives the transfer of one media message. upload fills the MediaUploadHelper from the message,
 * sets this object as its completion listener and starts it; downloadFileFromServer creates a
 * MediaDownloadHelper that is given this object as its MediaOperationsInterface. Callbacks from
 * the helpers update the message's media (server URL, key, size, local path) and forward to the
 * MediaCompletionListener. cancelUpload goes to whichever helper is held.
 */
package com.talvotra.media

import android.content.Context
import com.zalderio.flycommons.LogMessage
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import java.io.File

/**
 * One upload or download of a media message. Uploads go through [MediaUploadHelper] (the upload
 * service copies, compresses and sends the file); downloads through [MediaDownloadHelper]. The
 * result reaches the [MediaCompletionListener] with the media status: upload 2 when uploaded,
 * 0 when it failed or was cancelled.
 */
class MediaOperation(
    private val context: Context?,
    override val message: Message,
    override val mediaCompletionListener: MediaCompletionListener
) : MediaOperationsInterface, MediaUploadHelper.OnUploadCompleted {

    val mediaUploadHelper = MediaUploadHelper()
    private var mediaDownloadHelper: MediaDownloadHelper? = null
    private var uploadedBytes = 0L

    fun uploadImage(messageBody: MessageDetail) = upload(messageBody, MediaUploadHelper.MediaFormat.IMAGE, "image")

    fun uploadVideo(message: Message, messageBody: MessageDetail) = upload(messageBody, MediaUploadHelper.MediaFormat.VIDEO, "video")

    fun uploadAudio(messageBody: MessageDetail) = upload(messageBody, MediaUploadHelper.MediaFormat.AUDIO, "audio")

    fun uploadFile(messageBody: MessageDetail) = upload(messageBody, MediaUploadHelper.MediaFormat.TEXTFILE, "file")

    private fun upload(messageBody: MessageDetail, mediaFormat: MediaUploadHelper.MediaFormat, type: String) {
        val media = messageBody.media
        val file = File(media.localPath)
        mediaUploadHelper.apply {
            toUserJid = message.chatUser
            // For a multiple share the upload is addressed to the media's share JID list instead
            // of the chat user.
            toUser = if (media.isMultipleShare) media.usersJIDForShare else message.chatUser
            messageId = message.mid
            this.type = type
            // Any chat type other than "groupchat" or "broadcast" uploads as a one-to-one chat.
            multiPartType = when (message.chatType) {
                "groupchat" -> MediaUploadHelper.MultiPartType.GROUPCHAT
                "broadcast" -> MediaUploadHelper.MultiPartType.BROADCAST
                else -> MediaUploadHelper.MultiPartType.CHAT
            }
            fileToBeUploaded = file
            setMediaType(file, mediaFormat)
            fileName = getFileName(mediaFormat)
            // The listener is set before uploadMedia so that the upload's callbacks reach this
            // object.
            uploadTaskCompletedListener = this@MediaOperation
            uploadMedia()
        }
    }

    fun downloadFileFromServer(message: Message) {
        mediaCompletionListener.onMediaBeginDownload(message)
        // The field is assigned only after downloadMediaFile returns, because also runs its block
        // first.
        mediaDownloadHelper = MediaDownloadHelper(message, this).also { it.downloadMediaFile() }
    }

    /**
     * @param isNetworkFailure true pauses the transfer so it can resume, false cancels it
     */
    fun cancelUpload(isNetworkFailure: Boolean) {
        val download = mediaDownloadHelper
        // Once a download helper is held, cancels go to it until clearDownloadTask drops it.
        if (download != null) download.cancelDownload(isNetworkFailure) else mediaUploadHelper.cancelUpload(isNetworkFailure)
    }

    override fun clearDownloadTask() {
        mediaDownloadHelper = null
    }

    override fun onApiResponse(response: String?, fileSize: String?, encodedImage: String?, groupProfileId: String?, encryptionKey: String) {
        val messageDetail = message.msgBody
        val media = messageDetail.media
        // A null or empty URL counts as a failed upload: status 0 and the media fields stay as
        // they were.
        if (response.isNullOrEmpty()) {
            LogMessage.d(MediaUploadHelper.TAG, "#chat#group#media upload failed mid: ${message.mid}")
            mediaCompletionListener.onMediaOperationCompleted(message, messageDetail, 0)
            return
        }
        media.fileUrl = response
        media.fileKey = encryptionKey
        // A size that does not parse, such as "12kb", leaves fileSize unchanged; "2048" sets it to
        // 2048.
        fileSize?.toLongOrNull()?.let { media.fileSize = it }
        mediaCompletionListener.onMediaOperationCompleted(message, messageDetail, 2)
    }

    override fun onMediaBeginUpload() = mediaCompletionListener.onMediaBeginUpload(message)

    override fun onUploadProgressChanged(progressValue: Long, fileLength: Long) {
        // Each progressValue is added as an increment: 4096 and then 6144 bytes of a 20480-byte
        // file report 20 and then 50 percent.
        uploadedBytes += progressValue
        // A fileLength of 0 or less is skipped, which avoids dividing by zero.
        if (fileLength > 0) mediaCompletionListener.onMediaUploadProgressChanged(message, (uploadedBytes * 100 / fileLength).toInt())
    }

    override fun onMediaCompressed(compressedPath: String?, originalPath: String?) {
        if (compressedPath != null && originalPath != null) mediaCompletionListener.onMediaCompressed(message, compressedPath, originalPath)
    }

    override fun copyMediaFileCompleted(newLocalPath: String?) {
        if (newLocalPath == null) return
        // upload reads localPath, so a later upload call uses the copied file.
        message.msgBody.media.localPath = newLocalPath
        mediaCompletionListener.copyMediaFileCompleted(message)
    }
}
