package com.talvotra.api.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Size
import android.webkit.MimeTypeMap

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyMessenger
import com.talvotra.api.isGroupChat
import com.talvotra.api.utils.ImageUtils
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.utils.MediaUtils
import com.talvotra.utils.Utils

import java.io.File
import java.io.IOException

/**
 * Message Composer is used to compose messages to send it via socket
 */
object MessageComposer {

    private val applicationContext: Context = ChatManager.applicationContext

    private val TAG = MessageComposer::class.simpleName

    /**
     * Get the default Message object with default parameters
     */
    private fun getMessageObjectWithDefaultParams(
        toJid: String,
        messageType: String,
        replyMessageId: String?
    ): Pair<Message, MessageDetail> {

        // The roster must exist for the given jid, because its jid and type are read directly.
        val roster = FlyDatabaseManager.ROSTER.getRoster(toJid)

        val message = Message().apply {
            mid = FlyMessenger.generateMessageId()
            chatUser = roster.jid
            chatType = roster.rosterType
            msgType = messageType
            isSender = true
            recall = false
            isDeleted = false
            // Every composed message starts with status "N" and as sent by the current user.
            status = "N"
            msgTime = Utils.getCurrentTime()
        }

        val messageDetail = MessageDetail(message.mid).apply {
            this.messageType = messageType
        }

        // Callers default the reply id to an empty string, which counts as no reply, so both the
        // message and its detail stay without a reply reference.
        if(!replyMessageId.isNullOrEmpty()) {
            messageDetail.replyTo = replyMessageId
            message.setReplyTo(replyMessageId)
        }

        // In a group chat the sender is recorded as the current user, because the chat user is the
        // group and not the person.
        if (roster.isGroupChat()) {
            message.groupChatSender = Prefs.getUserJID()
        }

        // Only these message types get a body part created here; any other type, such as text,
        // gets none and is only logged. Callers then read media, contact or location without a
        // null check, so each caller must pass the type whose part it uses.
        when (messageType) {
            "image", "file", "video", "audio" -> {
                messageDetail.media = MediaDetail(message.mid).apply {
                    // New media starts with nothing sent and upload status 1; the already-uploaded
                    // composers override this with 2.
                    dataTransferred = 0
                    progressStatus = 0
                    mediaUploadStatus = 1
                }
            }
            "contact" -> {
                messageDetail.contact = ContactMessage(message.mid)
            }
            "location" -> {
                messageDetail.location = LocationMessage(message.mid)
            }
            else -> {
                LogMessage.d(TAG, "MessageType $messageType")
            }
        }
        return Pair(message, messageDetail)
    }

    /**
     * Gets the width and height of the video.
     *
     * @param pathOfVideo path of the video
     * @return the size of the video
     */
    private fun getSizeForVideoThumbnail(pathOfVideo: String): Size {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(pathOfVideo)
        val metaHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val mediaWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)

        // Throws NumberFormatException if the video has no width or height metadata.
        val width = Integer.parseInt(mediaWidth)
        val height = Integer.parseInt(metaHeight)

        return Size(width, height)
    }

    /**
     * Create thumbnail for a video file
     */
    private fun getVideoThumbNail(file: File): Bitmap? {

        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            // The frame is taken one millisecond into the video, since the time is in microseconds.
            return mediaMetadataRetriever.getFrameAtTime(1000L)
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    /**
     * Function to compose single contact message and return the message object.
     * So that it can be used to send via socket or send to database
     */
    fun composeContactMessage(
        toJid: String,
        contactName: String,
        contactNumbers: List<String>,
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "contact",
            replyMessageId
        )

        val activeStatusList = ArrayList<String>()
        // The active status list is filled once per number and in the same order, so index i of
        // activeStatus always belongs to index i of phoneNumber.
        contactNumbers.forEach { contactPhoneNumber ->
            val jid = Utils.getJidFromPhoneNumber(
                ChatManager.applicationContext,
                contactPhoneNumber,
                SharedPreferenceManager.instance.getString("countryCode")
            )
            jid?.let { jid ->
                val roster = FlyDatabaseManager.ROSTER.getRoster(jid)
                // A number counts as active ("1") when it maps to a roster entry of type
                // "live_contact" or to the current user; a number with no jid, or any other case,
                // gets "0".
                if ((roster != null && roster.isActiveType == "live_contact") || jid == SharedPreferenceManager.instance.getCurrentUserJid()) {
                    activeStatusList.add("1");
                } else {
                    activeStatusList.add("0");
                }
            } ?: activeStatusList.add("0");
        }

        messageDetail.contact.apply {
            name = contactName
            phoneNumber = contactNumbers
            activeStatus = activeStatusList
        }

        message.msgBody = messageDetail
        return message

    }


    /**
     * Function to compose Text message and returns the text message object.
     * So that it can be used to send via socket or send to database
     */
    fun composeTextMessage(
        toJid: String,
        textMessage: String,
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "text",
            replyMessageId
        )
        messageDetail.message = textMessage
        message.msgBody = messageDetail
        return message
    }

    /**
     * Function to compose document message and returns the document message object.
     * So that it can be used to send via socket or send to database
     */
    fun composeDocumentsMessage(
        toJid: String,
        file: File,
        fileName: String,
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "file",
            replyMessageId
        )
        messageDetail.media.apply {
            localPath = file.absolutePath
            fileSize = file.length()
            // An empty file name falls back to the name of the file on disk.
            this.fileName =
                if (fileName.isEmpty()) file.name else fileName
        }
        message.msgBody = messageDetail
        return message
    }

    /**
     * Function to compose imagemessage and returns the image message object which needs to upload to server.
     * So that it can be used to send via socket or send to database.
     * The message needs to be sent after uploading
     */
    @Throws(IOException::class)
    fun composeImageMessage(
        toJid: String,
        imageFile: File,
        imageCaption: String = "",
        base64Thumbnail: String,
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "image",
            replyMessageId
        )
        // Only the dimensions of the image are read; the decoder never decodes the full bitmap
        // here.
        val bufferedBitmapRegionDecoder =
            BitmapRegionDecoder.newInstance(imageFile.absolutePath, false)

        // The image is sized twice, once for the web and once for mobile, both from the same
        // source width and height.
        val (webWidth, webHeight) = ImageUtils.getWebWidthAndHeight(
            bufferedBitmapRegionDecoder.width,
            bufferedBitmapRegionDecoder.height
        )

        val (androidWidth, androidHeight) = ImageUtils.getMobileWidthAndHeight(
            bufferedBitmapRegionDecoder.width,
            bufferedBitmapRegionDecoder.height
        )

        bufferedBitmapRegionDecoder.recycle()

        messageDetail.media.apply {
            fileName = imageFile.name
            localPath = imageFile.absolutePath
            caption = imageCaption
            fileSize = imageFile.length()
            thumbImage = base64Thumbnail
            this.webWidth = webWidth
            this.webHeight = webHeight
            this.androidWidth = androidWidth
            this.androidHeight = androidHeight
        }

        // The caption is stored both on the media and as the message text.
        messageDetail.message = imageCaption
        message.msgBody = messageDetail
        return message
    }

    /**
     * Function to compose image message and returns the image message object which already uploaded to server.
     * So that it can be used to send via socket or send to database.
     * The message already uploaded to the server
     */
    @Throws(IOException::class)
    fun composeImageMessage(
        toJid: String,
        imageFileName: String,
        imageFileSize: String,
        imageFileUrl: String,
        imageFileLocalPath: String,
        base64Thumbnail: String,
        imageCaption: String = "",
        replyMessageId: String = ""
    ): Message {
        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "image",
            replyMessageId
        )
        val origWidth: Int
        val origHeight: Int

        // Only the extension of the local path decides the GIF branch; the name and URL arguments
        // are not consulted.
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(imageFileLocalPath)
        // A GIF takes its size from a decoded first frame rather than from BitmapRegionDecoder, so
        // the bitmap may be null and its width and height are passed on as nullable values.
        if (fileExtension.contains("gif")) {

            // For Gif we consider first frame image as a thumbnail
            val bitmap = ThumbnailUtils.createVideoThumbnail(imageFileLocalPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
            val (webWidth1, webHeight1) = ImageUtils.getWebWidthAndHeight(
                bitmap?.width,
                bitmap?.height
            )

            // The web size of the first frame is stored as the original size and later written to
            // webWidth and webHeight, so both branches must assign origWidth and origHeight
            // exactly once.
            origWidth = webWidth1
            origHeight = webHeight1

            //Get sender device resolution size
            val (androidWidth1, androidHeight1) = ImageUtils.getMobileWidthAndHeight(
                bitmap?.width,
                bitmap?.height
            )

            messageDetail.media.apply {
                this.androidWidth = androidWidth1
                this.androidHeight = androidHeight1
            }
        } else {
            val bufferedBitmapRegionDecoder =
                BitmapRegionDecoder.newInstance(imageFileLocalPath, false)

            val (webWidth, webHeight) = ImageUtils.getWebWidthAndHeight(
                bufferedBitmapRegionDecoder.width,
                bufferedBitmapRegionDecoder.height
            )

            val (androidWidth, androidHeight) = ImageUtils.getMobileWidthAndHeight(
                bufferedBitmapRegionDecoder.width,
                bufferedBitmapRegionDecoder.height
            )

            bufferedBitmapRegionDecoder.recycle()

            origWidth = webWidth
            origHeight = webHeight

            messageDetail.media.apply {
                this.androidWidth = androidWidth
                this.androidHeight = androidHeight
            }
        }

        messageDetail.media.apply {
            fileName = imageFileName
            localPath = imageFileLocalPath
            caption = imageCaption
            // Throws NumberFormatException if the size string is not a plain integer.
            fileSize = imageFileSize.toLong()
            fileUrl = imageFileUrl
            thumbImage = base64Thumbnail
            webWidth = origWidth
            webHeight = origHeight
            // Status 2 marks media that is already on the server, against 1 set by the defaults
            // for media still to upload.
            mediaUploadStatus = 2
        }

        messageDetail.message = imageCaption
        message.msgBody = messageDetail
        // The caller supplies the URL and size of an uploaded file, so the media check before
        // sending is skipped.
        message.isSkipMediaCheck = true;

        return message
    }

    /**
     * Function to compose Video message and returns the video message object
     */
    fun composeVideoMessage(
        toJid: String,
        videoFile: File,
        videoCaption: String = "",
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "video",
            replyMessageId
        )
        // The thumbnail may be null when no frame can be read, and its nullable size is passed on
        // to the sizing helpers.
        val videoThumbnail = getVideoThumbNail(videoFile)
        val (webWidth, webHeight) = ImageUtils.getWebWidthAndHeight(
            videoThumbnail?.width,
            videoThumbnail?.height
        )
        val mobileWidthAndHeight = ImageUtils.getMobileWidthAndHeight(
            videoThumbnail?.width,
            videoThumbnail?.height
        )
        // The pair is kept whole because the thumbnail is scaled to this same mobile size.
        val (androidWidth, androidHeight) = mobileWidthAndHeight

        messageDetail.media.apply {
            fileName = videoFile.name
            localPath = videoFile.absolutePath
            fileSize = videoFile.length()
            thumbImage = ImageUtils.getVideoThumbImage(videoThumbnail, mobileWidthAndHeight)
            duration = MediaUtils.getMediaDuration(videoFile.absolutePath)
            caption = videoCaption
            this.webWidth = webWidth
            this.webHeight = webHeight
            this.androidWidth = androidWidth
            this.androidHeight = androidHeight
        }

        messageDetail.message = videoCaption
        message.msgBody = messageDetail
        return message
    }

    /**
     * Function to compose location message and returns the location message object
     */
    fun composeLocationMessage(
        toJid: String,
        latitude: Double,
        longitude: Double,
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "location",
            replyMessageId
        )
        messageDetail.location.apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        message.msgBody = messageDetail
        return message
    }

    /**
     * Function to compose audio message and returns the audio message object which needs to upload to server.
     * So that it can be used to send via socket or send to database.
     * The message needs to be sent after upload
     */
    fun composeAudioMessage(
        toJid: String,
        audioFile: File,
        audioDuration: Long,
        isRecorded: Boolean,
        replyMessageId: String = ""
    ): Message {
        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "audio",
            replyMessageId
        )
        messageDetail.media.apply {
            fileName = audioFile.name
            // Unlike the other composers, this stores the path as given rather than the absolute
            // path.
            localPath = audioFile.path
            fileSize = audioFile.length()
            duration = audioDuration
            // A recorded clip is marked "recording"; a chosen audio file is marked "file".
            audioType = if (isRecorded) "recording" else "file"
        }
        message.msgBody = messageDetail
        return message
    }

    /**
     * Function to compose audio message and returns the audio message object which already uploaded to server.
     * So that it can be used to send via socket or send to database.
     * The message already uploaded
     */
    fun composeAudioMessage(
        toJid: String,
        audioFileSize: Long,
        audioFileUrl: String,
        audioFileLocalPath: String,
        audioDuration: Long,
        isRecorded: Boolean,
        replyMessageId: String = ""
    ): Message {
        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "audio",
            replyMessageId
        )
        // No file name is set here, unlike the local-file audio composer.
        messageDetail.media.apply {
            localPath = audioFileLocalPath
            duration = audioDuration
            audioType = if (isRecorded) "recording" else "file"
            fileSize = audioFileSize
            fileUrl = audioFileUrl
            mediaUploadStatus = 2
        }
        message.msgBody = messageDetail
        // The file is already uploaded, so the media check is skipped just as for the other
        // uploaded composers.
        message.isSkipMediaCheck = true;
        return message
    }

    /**
     * Function to compose document message and returns the document message object which already uploaded to server.
     * So that it can be used to send via socket or send to database
     */
    fun composeDocumentsMessage(
        toJid: String,
        fileName: String,
        fileSize: Long,
        fileUrl: String,
        localFilePath: String,
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "file",
            replyMessageId
        )
        messageDetail.media.apply {
            this.fileName = fileName
            this.fileSize = fileSize
            this.fileUrl = fileUrl
            this.localPath = localFilePath
            // Status 2 means the document is already on the server and needs no upload.
            mediaUploadStatus = 2
        }
        message.msgBody = messageDetail
        message.isSkipMediaCheck = true;

        return message
    }

    /**
     * Function to compose video message and returns the video message object which already uploaded to server.
     */
    fun composeVideoMessage(
        toJid: String,
        videoFileName: String,
        videoFileUrl: String,
        videoFileSize: Long,
        videoDuration: Long,
        thumbImageBase64: String,
        localFilePath: String,
        videoCaption: String = "",
        replyMessageId: String = ""
    ): Message {

        val (message, messageDetail) = getMessageObjectWithDefaultParams(
            toJid,
            "video",
            replyMessageId
        )
        // The thumbnail is decoded only to get its dimensions; the image sent is the Base64
        // thumbnail the caller supplied.
        val videoThumbnail = ThumbnailUtils.createVideoThumbnail(localFilePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
        val (webWidth, webHeight) = ImageUtils.getWebWidthAndHeight(
            videoThumbnail?.width,
            videoThumbnail?.height
        )
        val (androidWidth, androidHeight) = ImageUtils.getMobileWidthAndHeight(
            videoThumbnail?.width,
            videoThumbnail?.height,
        )

        messageDetail.media.apply {
            fileName = videoFileName                    // Saves Video file name
            fileUrl = videoFileUrl                      // Saves the file URL
            fileSize = videoFileSize                    // Sets the file size
            localPath = localFilePath                   // Sets the local file path
            duration = videoDuration                    // Saves the video duration
            thumbImage = thumbImageBase64               // Saves the thumbnail image in Base64
            caption =  videoCaption
            this.webWidth = webWidth
            this.webHeight = webHeight
            this.androidWidth = androidWidth
            this.androidHeight = androidHeight
        }

        // Like the uploaded image and audio composers, this one marks the media as uploaded
        // and skips the media check.
        messageDetail.media.mediaUploadStatus = 2
        messageDetail.message = videoCaption
        message.msgBody = messageDetail
        message.isSkipMediaCheck = true;
        return message
    }
}
