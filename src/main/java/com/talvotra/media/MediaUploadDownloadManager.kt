/*
 * Tracks running media uploads and downloads in a map from message id to MediaOperation, which is
 * created lazily as a ConcurrentHashMap. Starting a transfer builds a MediaOperation wired to one
 * shared completion listener and registers it under the message id. The listener's callbacks write
 * progress and status to the database and notify the UI listener on the UI thread, but most of
 * them act only while that id is still registered. Completion removes the entry, cancel removes it
 * after stopping or finalising the transfer, and pause stops the operation but keeps the entry. A
 * new upload starts at once only when the map is empty.
 */
package com.talvotra.media

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyMessenger
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Handle all media upload/download activities.
 * 
 */
object MediaUploadDownloadManager {

    /**
     * Debug tag constant
     */
    private val TAG = MediaUploadDownloadManager::class.java.simpleName

    /**
     * Stores media operation hashmap
     */
    @Volatile
    private var mediaOperationsMap: MutableMap<String, MediaOperation>? = null

    /**
     * Media completion listener
     */
    private val mediaCompletionListener = object : MediaCompletionListener {
        // The entry is removed before completion is reported, so the id no longer counts as
        // running and a later startUploadMedia call can find the map empty.
        override fun onMediaOperationCompleted(message: Message, messageDetail: MessageDetail, status: Int) {
            getMediaOperationsMap().remove(message.mid)
            FlyMessenger.handleMediaOperationCompletion(message, messageDetail, status)
        }

        override fun onMediaUploadProgressChanged(message: Message, progressPercentage: Int) {
            try {
                // Progress for an id that was cancelled or has already completed is dropped. Any
                // exception raised here, including one from the map field still being null, is
                // only logged.
                if (mediaOperationsMap!!.containsKey(message.mid)) {
                    val mediaDetail = message.msgBody.media
                    mediaDetail.progressStatus = progressPercentage.toLong()
                    mediaDetail.mediaUploadStatus = 1
                    FlyDatabaseManager.MESSAGE_DETAIL.updateMediaDetails(mediaDetail)
                    if (ChatEventsManager.messageEventListener != null) {
                        FlyExtensions.runOnUiThread {
                            ChatEventsManager.messageEventListener!!.onUploadDownloadProgressChanged(message.mid, progressPercentage)
                        }
                    }
                }
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }
        }

        override fun onMediaBeginDownload(message: Message) {
            try {
                if (mediaOperationsMap!!.containsKey(message.mid)) {
                    val messageBody = message.msgBody
                    val mediaDetail = messageBody.media
                    mediaDetail.mediaDownloadStatus = 3
                    FlyDatabaseManager.MESSAGE_DETAIL.updateMediaDetails(mediaDetail)
                    messageBody.media = mediaDetail
                    FlyMessenger.updateAndNotifyMediaStatus(message, messageBody)
                }
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }
        }

        override fun onMediaBeginUpload(message: Message) {
            try {
                if (mediaOperationsMap!!.containsKey(message.mid)) {
                    val messageBody = message.msgBody
                    val mediaDetail = messageBody.media
                    mediaDetail.mediaUploadStatus = 1
                    FlyDatabaseManager.MESSAGE_DETAIL.updateMediaDetails(mediaDetail)
                    messageBody.media = mediaDetail
                    FlyMessenger.updateAndNotifyMediaStatus(message, messageBody)
                }
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }
        }

        // Unlike onMediaOperationCompleted, this path reports completion but leaves the map entry
        // in place.
        override fun onMediaDownloadCancel(message: Message, messageDetail: MessageDetail, status: Int) {
            FlyMessenger.handleMediaOperationCompletion(message, messageDetail, status)
        }

        override fun onMediaDownloadProgressChanged(message: Message, dataTransferred: Int, fileSize: Int) {
            try {
                if (mediaOperationsMap!!.containsKey(message.mid)) {
                    // Status and recall are copied from the stored row so that the full-message
                    // write below does not overwrite them with the stale values held in this
                    // in-memory message.
                    FlyDatabaseManager.MESSAGE.getMessage(message.mid)?.run {
                        message.status = status
                        message.recall = recall
                    }
                    val messageBody = message.msgBody
                    val mediaDetail = messageBody.media
                    // The argument is added to the stored running total, so it is treated as the
                    // amount received since the last call. For example, 400 stored plus 100 new
                    // gives 500, which against a fileSize of 1000 makes the progress 50. A null
                    // stored value counts as 0.
                    val totalCompletedTransferred = (mediaDetail.dataTransferred
                        ?.toString()
                        ?.toInt() ?: 0) + dataTransferred
                    // A zero file size returns 0 to avoid division by zero. The product is
                    // computed in Long so large files do not overflow.
                    val progress = if (totalCompletedTransferred == 0 || fileSize == 0) {
                        0
                    } else {
                        (totalCompletedTransferred.toLong() * 100 / fileSize).toInt()
                    }
                    mediaDetail.run {
                        progressStatus = progress.toLong()
                        mediaDownloadStatus = 3
                        this.dataTransferred = totalCompletedTransferred.toLong()
                    }
                    messageBody.media = mediaDetail
                    message.msgBody = messageBody
                    // The whole message is written, not only the media detail, so the refreshed
                    // status and recall are saved together with the new progress.
                    FlyDatabaseManager.MESSAGE.updateMessage(message)
                    if (ChatEventsManager.messageEventListener != null) {
                        FlyExtensions.runOnUiThread {
                            ChatEventsManager.messageEventListener!!.onUploadDownloadProgressChanged(message.mid, progress)
                        }
                    }
                }
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }
        }

        override fun copyMediaFileCompleted(message: Message) {
            try {
                if (mediaOperationsMap!!.containsKey(message.mid)) {
                    FlyDatabaseManager.MESSAGE.updateMessage(message)
                }
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }
        }

        override fun onMediaCompressed(message: Message, compressedPath: String, originalPath: String) {
            try {
                // The local path is switched to the compressed file only when the original is
                // actually deleted. If the delete fails, the message keeps pointing at the
                // original path.
                if (mediaOperationsMap!!.containsKey(message.mid) && File(originalPath).delete()) {
                    message.msgBody.media.localPath = compressedPath
                    FlyDatabaseManager.MESSAGE.updateMessage(message)
                }
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }
        }
    }

    /**
     * Bound to the main looper, so deferred uploads from startUploadMedia run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * cancel the upload/ download which is in progress.
     *
     * @param messageId - Messageid of the message
     */
    private fun cancelMediaUpload(messageId: String) {
        LogMessage.d(TAG, "#chat#group#media cancelMediaUpload mid: $messageId")
        // A registered operation is stopped through cancelUpload(false). With nothing registered,
        // completion is reported directly from the database records instead. In both cases the
        // entry is removed afterwards.
        val mediaOperation = getMediaOperationsMap()[messageId]
        if (mediaOperation != null) {
            mediaOperation.cancelUpload(false)
        } else {
            cancelUploadDownloadProgress(messageId)
        }
        getMediaOperationsMap().remove(messageId)
    }

    /**
     * Cancel the Upload/Download Process.
     * 
     * @param messageId - Messageid of the message to be uploaded.
     */
    private fun cancelUploadDownloadProgress(messageId: String) {
        LogMessage.d(TAG, "#chat#group#media cancelUploadDownloadProgress mid: $messageId")
        // The default code 5 stays when the message is not found or was received. It becomes 0
        // only for a stored message the user sent.
        var status = 5
        FlyDatabaseManager.MESSAGE.getMessage(messageId)?.run {
            if (isSender) {
                status = 0
            }
        }
        // The !! requires a stored message detail row for this id; without one, a
        // NullPointerException is thrown before any completion is reported.
        FlyMessenger.handleMediaOperationCompletion(
            FlyDatabaseManager.MESSAGE.getMessage(messageId),
            FlyDatabaseManager.MESSAGE_DETAIL.getMessageDetail(messageId)!!, status
        )
    }

    /**
     * Pauses the upload/Download Process.
     *
     *@param messageId - User message id.
     */
    private fun pauseMediaUpload(messageId: String) {
        LogMessage.d(TAG, "#chat#group#media pauseMediaUpload mid: $messageId")
        val mediaOperation = getMediaOperationsMap()[messageId]
        // Pausing passes true to cancelUpload and, unlike cancelling, keeps the map entry. An
        // unknown id does nothing.
        mediaOperation?.cancelUpload(true)
        // If the helper still reports uploading after the pause request, completion is reported
        // here instead.
        if (mediaOperation != null && mediaOperation.mediaUploadHelper.isUploading) {
            cancelUploadDownloadProgress(messageId)
        }
    }

    /**
     * Starting the upload process.
     *
     * @param message - Message object.
     * @param context - Current context.
     */
    private fun uploadMedia(context: Context, message: Message) {
        LogMessage.d(TAG, "#chat#group#media uploadMedia mid: ${message.mid}")
        // ChatManager's daoSession is attached to the message before the message is handed to
        // MediaOperation.
        message.__setDaoSession(ChatManager.daoSession)
        val messageBody = message.msgBody
        val mediaOperation = MediaOperation(context, message, mediaCompletionListener)
        // The type match ignores case. Any type other than image, video or audio, including an
        // unknown one, goes to uploadFile. Only the video path also receives the message.
        if (messageBody.messageType.equals("image", true)) {
            mediaOperation.uploadImage(messageBody)
        } else if (messageBody.messageType.equals("video", true)) {
            mediaOperation.uploadVideo(message, messageBody)
        } else if (messageBody.messageType.equals("audio", true)) {
            mediaOperation.uploadAudio(messageBody)
        } else {
            mediaOperation.uploadFile(messageBody)
        }
        // Registration happens after the upload call returns, so any callback that fires before
        // this put finds no entry and skips its containsKey branch.
        getMediaOperationsMap()[message.mid] = mediaOperation
    }

    /**
     * Cancels the particular media operation based on the message id.
     *
     * @param mid              message id whose operation is aimed to cancel.
     * @param isNetworkFailure true to pause the operation because of a network failure, false to cancel it
     */
    fun cancelMediaOperation(mid: String, isNetworkFailure: Boolean) {
        LogMessage.d(TAG, "#chat#group#media cancelMediaOperation mid: $mid isNetworkFailure: $isNetworkFailure")
        // true pauses the transfer and keeps it registered; false cancels it and unregisters it.
        if (isNetworkFailure) {
            pauseMediaUpload(mid)
        } else {
            cancelMediaUpload(mid)
        }
    }

    /**
     * Initiates download process for a particular media message.
     *
     * @param context The current context.
     * @param message Media message for which download needs to be done.
     */
    fun downloadMedia(context: Context?, message: Message) {
        LogMessage.d(TAG, "#chat#group#media downloadMedia mid: ${message.mid}")
        // The context may be null and is passed unchanged into MediaOperation.
        val mediaOperation = MediaOperation(context, message, mediaCompletionListener)
        mediaOperation.downloadFileFromServer(message)
        getMediaOperationsMap()[message.mid] = mediaOperation
    }

    /**
     * Get media operation hashmap. If its null, initialize.
     *
     * @return The map which stores all media operation.
     */
    @Synchronized
    fun getMediaOperationsMap(): MutableMap<String, MediaOperation> {
        // Lazy creation is synchronized, and the map itself is safe for concurrent access.
        if (mediaOperationsMap == null) {
            LogMessage.e(TAG, "init HashMap")
            mediaOperationsMap = ConcurrentHashMap()
        }
        // After the first call the field is never reset to null, so later callers all share this
        // same map.
        return mediaOperationsMap!!
    }

    /**
     * Starting the upload process. If other media operations are running,
     * the upload is retried after a delay.
     *
     * @param message - Message object.
     * @param context - Current context.
     */
    fun startUploadMedia(context: Context, message: Message) {
        LogMessage.d(TAG, "#chat#group#media startUploadMedia mid: ${message.mid}")
        // The empty check makes uploads start immediately only when no other transfer is
        // registered.
        if (getMediaOperationsMap().isEmpty()) {
            uploadMedia(context, message)
        } else {
            // The delayed task calls uploadMedia directly, not this method. After 1000 ms the
            // upload starts even if other transfers are still running, so each upload waits at
            // most once.
            handler.postDelayed({ uploadMedia(context, message) }, 1000)
        }
    }
}
