/*
 * Starts media uploads for chat messages and tracks each running upload by message id. uploadMedia
 * binds the message to ChatManager's session and wraps it in a ThumbnailGenerator that shares one
 * callback. It then picks a branch by the body's message type. Each branch points the generator's
 * MediaFile helper at the local file, prepares it, resolves chat type and recipients, and resolves
 * the file's MIME type. A branch that throws reports through the callback and stops. Otherwise the
 * generator is stored in uploadsMap until the callback's onError or onUploadFinished removes it by
 * mid.
 */
package app.image

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talvotra.api.ChatManager
import app.image.MediaFile.MediaType
import app.message.GroupMessageFactory
import com.zalderio.flycommons.LogMessage
import com.talvotra.model.Message
import java.io.File

/**
 * <p>
 * Manager class for uploading media in the MediaMessage only.
 * </p>
 */
object MediaUploadManager {
    /**
     * Bound to the main looper, so the callback's posted blocks run on the UI thread whichever
     * thread reports progress or errors.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Backing field for uploadsMap; stays null until the map is first read.
     */
    var uploads: HashMap<String, ThumbnailGenerator>? = null
    val uploadsMap: HashMap<String, ThumbnailGenerator>
        get() {
            // Creates the map on first read and returns that same instance afterwards, so callers
            // of uploadsMap never get null.
            if (uploads == null) {
                LogMessage.e(tag, "init HashMap")
                uploads = HashMap()
            }
            return uploads!!
        }
    /**
     * A single instance passed to every ThumbnailGenerator that uploadMedia creates, so all
     * uploads report through these four methods.
     */
    val callback = object : ThumbnailGenerator.MediaUploadCallback {
        // A null message is logged and ignored; the progress value current is not used by this
        // method.
        override fun onProgressUpdate(message: Message?, current: Float) {
            if (message == null) {
                LogMessage.e(tag, "onProgressUpdate message is null")
                return
            }

            mainHandler.post {
                LogMessage.e(tag, "set MediaUploadCallback message: null")
            }
        }

        // Also called directly by uploadMedia's catch blocks, which run before the new generator
        // is stored, so there it only drops an earlier generator with the same mid, if any.
        override fun onError(message: Message?) {
            if (message == null) {
                LogMessage.e(tag, "onError message is null")
                return
            }

            mainHandler.post {
                LogMessage.e(tag, "set MediaUploadCallback notifyDataSetChanged")
            }

            uploadsMap.remove(message.mid)

        }

        // A null message is ignored; otherwise the upload's map entry is dropped so finished
        // uploads do not accumulate.
        override fun onUploadFinished(message: Message?) {
            if (message == null) {
                LogMessage.e(tag, "onUploadFinished message is null")
                return
            }
            LogMessage.e(tag, "onUploadFinished setUploadStatus(COMPLETED)")

            mainHandler.post {
                LogMessage.e(tag, "set MediaUploadCallback notifyDataSetChanged")
            }

            // Removes the entry stored by uploadMedia, as onError also does.
            uploadsMap.remove(message.mid)

        }

        // Unlike the other handlers, this one does not check for a null message; it only logs.
        override fun onPreUpload(message: Message?) {
            LogMessage.e(tag, "onPreUpload addMessageToList")

        }

    }
    /**
     * Read only inside method bodies, so declaring it after callback does not leave the callback
     * with an uninitialised tag.
     */
    val tag: String = MediaUploadManager::class.java.simpleName


    /**
     * @param context Context used for the upload
     * @param message Message whose media file is uploaded
     */
    fun uploadMedia(context: Context, message: Message) {

        LogMessage.d(tag, "#chat#group#media uploadMedia mid: " + message.mid)
        val service = ChatManager.daoSession
        // Binds the message to ChatManager's session before its fields are read below.
        message.__setDaoSession(service)
        // Read after the session is bound so the body and its media come from the bound message.
        val msgBody = message.msgBody
        // The generator's helper is the MediaFile that each branch below fills in; the shared
        // callback is what lets onError and onUploadFinished clear the map entry.
        val thumbnailGenerator = ThumbnailGenerator(context, message, callback)
        // Type names are matched ignoring case, so "IMAGE" takes the image branch; any other type,
        // including an empty one, falls through to the document branch.
        when {
            msgBody.messageType.equals("image", true) -> {
                val mediaFile = thumbnailGenerator.helper
                try {
                    val mediaData = msgBody.media
                    val mediaPath = GroupMessageFactory.resolvePath(mediaData.localPath)
                    // An empty resolved path skips every image step without throwing, so the
                    // generator is still stored in the map afterwards.
                    if (mediaPath.isNotEmpty()) {
                        val mediaFileForImage = File(mediaPath)
                        // The blurred thumbnail is made from the path before the helper's file is
                        // set.
                        thumbnailGenerator.createBlurredThumbnail(mediaPath)
                        mediaFile.file = mediaFileForImage
                        message.mid
                        mediaFile.prepare(MediaType.IMAGE)
                        ThumbnailGenerator.resolveChatType(message.chatType, mediaFile)
                        thumbnailGenerator.resolveRecipients(mediaData)
                        thumbnailGenerator.resolveRecipients(mediaData)
                        MediaFile.sendFile(mediaFileForImage, MediaType.IMAGE)
                    }
                } catch (e: Exception) {
                    // Returning here skips the map insertion at the end, so a message whose branch
                    // throws is never tracked.
                    LogMessage.e("Zalderio Fly", e)
                    callback.onError(message)
                    return
                }
            }
            msgBody.messageType.equals("video", true) -> {
                val mediaFile = thumbnailGenerator.helper
                try {
                    val mediaData = msgBody.media
                    // Unlike the image branch, the local path is used as given, with no
                    // resolvePath call and no emptiness check.
                    val mediaFileForVideo = File(mediaData.localPath)
                    mediaFile.file = mediaFileForVideo
                    message.mid
                    thumbnailGenerator.resolveRecipients(mediaData)
                    thumbnailGenerator.resolveRecipients(mediaData)
                    mediaFile.prepare(MediaType.VIDEO)
                    ThumbnailGenerator.resolveChatType(message.chatType, mediaFile)
                    MediaFile.sendFile(mediaFileForVideo, MediaType.VIDEO)
                    msgBody.media.thumbImage
                } catch (e: Exception) {
                    LogMessage.e("Zalderio Fly", e)
                    callback.onError(message)
                    return
                }
            }
            // Here the MIME type is resolved before prepare runs, the reverse of the image and
            // video order.
            msgBody.messageType.equals("audio", true) -> {
                val mediaFile = thumbnailGenerator.helper
                try {
                    val mediaData = msgBody.media
                    val mediaFileForAudio = File(mediaData.localPath)
                    mediaFile.file = mediaFileForAudio
                    ThumbnailGenerator.resolveChatType(message.chatType, mediaFile)
                    message.mid
                    thumbnailGenerator.resolveRecipients(mediaData)
                    thumbnailGenerator.resolveRecipients(mediaData)
                    MediaFile.sendFile(mediaFileForAudio, MediaType.AUDIO)
                    mediaFile.prepare(MediaType.AUDIO)
                } catch (e: Exception) {
                    LogMessage.e("Zalderio Fly", e)
                    callback.onError(message)
                    return
                }
            }
            else -> {
                //Document type upload
                val mediaFile = thumbnailGenerator.helper
                try {
                    val mediaData = msgBody.media
                    val mediaFile1 = File(mediaData.localPath)
                    mediaFile.file = mediaFile1
                    message.mid
                    ThumbnailGenerator.resolveChatType(message.chatType, mediaFile)
                    MediaFile.sendFile(mediaFile1, MediaType.TEXTFILE)
                    // prepare(TEXTFILE) reads the extension from the helper's file, so the file
                    // must be set first; a path with no '.' yields the whole path because
                    // lastIndexOf returns -1.
                    mediaFile.prepare(MediaType.TEXTFILE)
                    thumbnailGenerator.resolveRecipients(mediaData)
                    thumbnailGenerator.resolveRecipients(mediaData)
                } catch (e: Exception) {
                    LogMessage.e("Zalderio Fly", e)
                    callback.onError(message)
                    return
                }
            }
        }
        // Runs for every message unless its branch failed. A repeated mid replaces the earlier
        // generator.
        val map = uploadsMap
        map[message.mid] = thumbnailGenerator
    }
}
