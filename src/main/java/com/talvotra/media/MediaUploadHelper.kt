/*
 * Uploads one media file through a bound MediaUploadService and relays progress, speed and the
 * server's result to an OnUploadCompleted listener. The constructor starts binding at once, and
 * callers set the public fields and call setMediaType before uploadMedia. uploadMedia registers a
 * local broadcast receiver and then calls uploadMediaFile, which hands this helper to the service
 * or, if the service is not bound yet, waits until onServiceConnected and runs it then.
 * Compression callbacks also lead into uploadMediaFile. A completion broadcast that carries this
 * helper's fileName stops speed measuring, parses the JSON result for the listener, unregisters
 * the receiver and unbinds. The traffic speed measurer and its counter live in the companion, so
 * all instances share them.
 */
package com.talvotra.media

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.LogMessage
import com.zalderio.flynetwork.model.media.MediaUploadModel
import com.misarel.videocompression.composer.Mp4Composer
import com.talvotra.api.ChatManager
import com.talvotra.utils.TransferRateUtils
import com.talvotra.utils.Utils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.logging.Logger

/**
 * Implements the compression listener so that a finished or failed compression leads straight into
 * the upload.
 */
class MediaUploadHelper : AsynTaskImageCompression.ImageCompressionListener {

    var toUserJid: String? = null
    var type: String? = null
    var toUser: String? = null
    private var groupId: String? = null
    var messageId: String? = null
    var uploadTaskCompletedListener: OnUploadCompleted? = null
    var multiPartType: MultiPartType? = null
    private var client: OkHttpClient? = null
    private var mediaType: MediaType? = null
    var fileToBeUploaded: File? = null
    var fileName: String? = null
    var fileSize: Long = 0
    /**
     * Bytes of the current writeTo pass not yet written to the sink. It is reported in speed
     * broadcasts beside fileSize.
     */
    private var remainingBytes: Long = 0
    var mp4Composer: Mp4Composer? = null
    var fileKey: String = ""
    /**
     * Marks whether this instance is counted in the shared measuringCount, so each helper adds and
     * removes itself at most once.
     */
    private var measuring = false

    var enCodedImage: String? = null
    var groupProfileId: String? = null

    var fileCompressedToBeSaved: String? = null

    /**
     * Indicates whether this helper is bound to the MediaUploadService
     */
    internal var mBound: Boolean = false
    /**
     * Set when uploadMediaFile runs before binding completes. onServiceConnected checks it and
     * runs the deferred upload.
     */
    private var notBoundedWhileExecuting: Boolean = false
    internal var mMediaUploadService: MediaUploadService? = null
    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private val mMediaUploadServiceConnection = object : ServiceConnection {

        // Binding is asynchronous, so an upload requested from the constructor's caller may arrive
        // here first. It is replayed once the service reference is stored.
        override fun onServiceConnected(className: ComponentName,
                                        service: IBinder) {

            // Bound to MediaUploadService, cast the IBinder and get the MediaUploadService instance
            val binder = service as MediaUploadService.MediaUploadBinder
            mMediaUploadService = binder.service
            mBound = true
            if (notBoundedWhileExecuting)
                uploadMediaFile()
        }

        // After this, isUploading returns false because mBound is cleared.
        override fun onServiceDisconnected(name: ComponentName) {
            mMediaUploadService = null
            mBound = false
        }
    }

    /**
     * Speed updates are reposted through a Handler and then broadcast as "com.zalderio.upstream"
     * with the raw upstream value and byte counts.
     */
    private val iTrafficSpeedListener = ITrafficSpeedListener { upStream, downStream ->
        // Broadcast UI update in main thread.
        Handler().post {
            // The formatted speeds are used only in the log text below, while the broadcast
            // carries the unformatted upStream value.
            val upStreamVal = TransferRateUtils.parseSpeed(upStream, show_speed_in_bits)
            val downStreamVal = TransferRateUtils.parseSpeed(downStream, show_speed_in_bits)
            // Broadcast to the update event.
            val intent = Intent("com.zalderio.upstream")
            intent.putExtra("upStream", upStream)
            // Both sizes are read from fields that writeTo updates, so a receiver can compute sent
            // bytes as sourceSize minus remainingSize. Until writing starts, both are 0.
            intent.putExtra("sourceSize", fileSize)
            intent.putExtra("remainingSize", remainingBytes)
            LocalBroadcastManager.getInstance(ChatManager.applicationContext).sendBroadcast(intent)

            val message = """
                #chat#group#media  checkConnectivityStatus UpStreamSpeed String: $upStreamVal
                checkConnectivityStatus file size : $fileSize
                checkConnectivityStatus remaining size : $remainingBytes
                """.trimIndent()
            LogMessage.v(TAG, message)
        }
    }

    companion object {
        /**
         * Upper bound on bytes read per loop in writeTo. A 20000-byte file is read as 8192, 8192
         * and 3616.
         */
        private const val DEFAULT_BUFFER_SIZE = 8192
        const val GROUP_ID = "groupId"
        const val MESSAGE_ID = "messageId"
        private const val TO_USER = "toUser"
        private val logger = Logger.getLogger(
            AsynTaskImageCompression::class.java.name
        )
        /**
         * Constant to show transfer rate speed in bits.
         */
        private val show_speed_in_bits = false
        @JvmField
        val TAG: String = "MediaUploadHelper"
        /**
         * URL to upload media file.
         */
        @JvmField
        val UPLOAD_ENDPOINT = Constants.getBaseUrl() + "media/"

        /**
         * Traffic speed measurer instance.
         */
        private val mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        /**
         * Number of helpers currently measuring, changed only inside
         * synchronized(mTrafficSpeedMeasurer). With two uploads running it is 2. When the first
         * finishes it drops to 1 and the measurer keeps running. Only the return to 0 calls
         * stopMeasuring.
         */
        private var measuringCount = 0
    }

    /**
     * Binds as soon as the helper is created, and BIND_AUTO_CREATE creates the service if needed.
     * mBound stays false until the connection callback fires.
     */
    init {
        val intent = Intent(ChatManager.applicationContext, MediaUploadService::class.java)
        ChatManager.applicationContext.bindService(intent, mMediaUploadServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Create a request body that reports the file upload progress
     */

    private fun createCustomRequestBody(contentType: MediaType?, file: File?): RequestBody {
        // The flag is held in an array so the anonymous body can change it. The first writeTo pass
        // reports no progress, and every later pass reports it. The flag is set after the loop,
        // even when the loop stopped early.
        val firstTimeCall: BooleanArray = booleanArrayOf(false)
        return object : RequestBody() {
            override fun contentLength(): Long {
                // Length is read from the file each time it is asked for, so it follows the file's
                // current size.
                return file!!.length()
            }

            override fun contentType(): MediaType? {
                LogMessage.e(TAG, contentType.toString())
                return contentType
            }

            // Streams the file into the sink chunk by chunk, updating the size fields and progress
            // as it goes.
            override fun writeTo(sink: BufferedSink) {
                val source = file!!.source()
                try {
                    val total: Long = contentLength()
                    var remaining: Long
                    remaining = total
                    var read: Long = 0
                    val fileLength = contentLength()
                    source.use { `in` ->
                        val buffer = Buffer()
                        // The run block assigns read and yields it, so the loop ends when the
                        // source returns -1 at end of file.
                        while ((run {
                                    read = `in`.read(buffer, DEFAULT_BUFFER_SIZE.toLong())
                                    read
                                }) != -1L) {
                            // Check whether the upload is paused
                            val isRetryEnabled = mMediaUploadService!!.isRetryShown
                            if (isRetryEnabled) break
                            sink.write(buffer, read)
                            fileSize = contentLength()
                            remaining -= read
                            remainingBytes = remaining
                            LogMessage.d(TAG , "source size: ${contentLength()} remaining bytes: $remainingBytes")
                            if (firstTimeCall[0]) {
                                // The listener gets the size of the latest chunk, while the
                                // service gets the running total. For a 20000-byte file after two
                                // chunks, remaining is 3616, the listener gets 8192 and the
                                // service gets 16384 of 20000.
                                uploadTaskCompletedListener!!.onUploadProgressChanged(read, fileLength)
                                if (mBound) {
                                    mMediaUploadService!!.setProgress(fileName!!, fileLength - remainingBytes, fileLength, toUserJid)
                                }
                            }
                        }
                        firstTimeCall[0] = true
                    }
                } catch (e : Exception) {
                    LogMessage.e(TAG, "#chat#group#media  write to exception: = ${e.message}")
                    // Non-IO exceptions are wrapped so the method throws only IOException, and an
                    // IOException is rethrown unchanged.
                    throw e as? IOException ?: IOException(e)
                }
            }
        }
    }

    /**
     * Strips the part after "@" from the given id.
     */
    private fun getUserIdForGroup(toUser: String): String {
        var toUser = toUser
        if (toUser.contains("@")) {
            val split = toUser.split("@")
            LogMessage.d(TAG, split[0])
            toUser = split[0]
        }
        return toUser
    }

    private fun getMimeType(file: File, fallback: String = "*/*"): String {
        var type: String = fallback
        // The extension comes from the path with spaces removed and is lowercased before lookup.
        // "/x/Photo.JPG" gives "jpg", which maps to "image/jpeg". An unmapped extension keeps the
        // fallback.
        var fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.toString().replace(" ", ""))
        if (fileExtension != null) {
            fileExtension = fileExtension.lowercase(Locale.ROOT)
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: type
        }
        return type
    }

    /**
     * Parses the media upload response and notifies the listener.
     */
    private fun parseJson(response: String?, encryptionKey: String) {
        // An empty response notifies the listener with empty values. Parsing "" then throws inside
        // the try, and that exception is only logged, so the listener is called once.
        if (response!!.isEmpty()) {
            uploadTaskCompletedListener!!.onApiResponse("", "", "", "", "")
        }
        try {
            val resultJson = JSONObject(Utils.returnEmptyStringIfNull(response))
            val status = resultJson.getString("status")
            LogMessage.d(TAG, "#chat#group#media MultiPartRequestBody: ${Utils.getGSONInstance().toJson(resultJson)}")
            // Status is compared as text. getString also turns a numeric 200 in the JSON into
            // "200".
            if ("200" == status) {
                val data = resultJson.getJSONObject("data")
                val fileToken = data.getString("fileToken")
                val uriFile = Uri.parse(fileToken)
                // The upload key is the last path segment of fileToken, so ".../files/abc123"
                // gives "abc123". It is sent with the fileSize recorded by the last writeTo.
                val uploadUniqueKey = uriFile.lastPathSegment
                LogMessage.d(TAG, uploadUniqueKey)
                if (uploadTaskCompletedListener != null) {
                    uploadTaskCompletedListener!!.onApiResponse(uploadUniqueKey, fileSize.toString(), enCodedImage, groupProfileId, encryptionKey)
                }
            } else if ("401" == status) {
                LogMessage.e(TAG, "Token refresh error")
                LogMessage.d(TAG, "QCC : " + client?.dispatcher?.queuedCallsCount() + client?.dispatcher?.runningCallsCount())
                uploadTaskCompletedListener?.onApiResponse("", "", "", "", "")

            } else {
                if (uploadTaskCompletedListener != null) {
                    uploadTaskCompletedListener!!.onApiResponse("", "", "", "", "")
                }
            }

        } catch (e: Exception) {
            // A missing status, data or fileToken ends here and is only logged. The listener is
            // not notified in that case.
            LogMessage.e(TAG, e.message)
        }

    }

    /**
     * Upload files to server through MediaUploadService
     */
    private fun uploadMediaFile() {
        if (mBound) {
            notBoundedWhileExecuting = false
            // Any set type other than PROFILE goes through copyAndUploadMediaFile with the file's
            // absolute path. PROFILE or an unset type uses uploadMediaFile. Both calls pass this
            // helper to the service.
            if (multiPartType != null && multiPartType != MultiPartType.PROFILE) {
                mMediaUploadService!!.copyAndUploadMediaFile(fileName!!, type!!, fileToBeUploaded!!.absolutePath, toUserJid, this)
            } else {
                mMediaUploadService!!.uploadMediaFile(fileName!!, type!!, toUserJid, this)
            }
            LogMessage.d(TAG, "#chat#group#media media uploading: $fileName")
            mTrafficSpeedMeasurer.registerListener(iTrafficSpeedListener)
            // The measuring flag stops a repeated call, such as a replay after binding, from
            // counting this helper twice.
            synchronized(mTrafficSpeedMeasurer) {
                if (!measuring) {
                    measuring = true
                    measuringCount++
                }
            }
            // startMeasuring is called on every upload, whatever the count is.
            mTrafficSpeedMeasurer.startMeasuring()
        } else {
            notBoundedWhileExecuting = true;
            LogMessage.d(TAG, "Service not bounded, retry on bounded");
        }

    }

    /**
     * Creates the multipart request model for the media upload
     */
    fun generateMultiPartRequestBody(): MediaUploadModel {

        //create progressRequestBody for MULTIPART_ FORM_DATA
        val mediaUploadModel = MediaUploadModel()
        // One body instance backs both the builder part and the model's file part, so its
        // firstTimeCall flag is shared between them.
        val customRequestBody = createCustomRequestBody(mediaType, fileToBeUploaded)
        val requestBody = MultipartBody.Builder()
        requestBody.setType(MultipartBody.FORM)
        requestBody.addFormDataPart("file", fileName, customRequestBody)
        mediaUploadModel.file = (MultipartBody.Part.createFormData("file", fileName, customRequestBody))

            // A comma-separated recipient list forces GROUPANDCHAT and overrides any type set
            // earlier. Ids containing "mix" go to groupId and the rest go to toUser, each passed
            // through Utils.getIdFromJid. toUser is rewritten in place and must be non-null even
            // for PROFILE.
            if (toUser!!.contains(",")) {
                multiPartType = MultiPartType.GROUPANDCHAT
                val jids = this.toUser!!.split(",")
                val users = ArrayList<String>()
                val group = ArrayList<String>()
                for (jid in jids) {
                    if (jid.contains("mix"))
                        group.add(Utils.getIdFromJid(jid))
                    else
                        users.add(Utils.getIdFromJid(jid))
                }
                this.toUser = TextUtils.join(",", users)
                this.groupId = TextUtils.join(",", group)

            } else this.toUser = Utils.getIdFromJid(this.toUser)


            // Each branch adds the type part and the recipient and message parts that the type
            // needs. PROFILE sends only its type, and a null type throws IllegalStateException.
            when (multiPartType) {
                MultiPartType.CHAT -> {
                    mediaUploadModel.type = MultipartBody.Part.createFormData("type", "chat")
                    mediaUploadModel.toUser = MultipartBody.Part.createFormData("toUser", this.toUser!!)
                    mediaUploadModel.msgId = MultipartBody.Part.createFormData("messageId", this.messageId!!)
                }

                MultiPartType.GROUPCHAT -> {
                    mediaUploadModel.type = MultipartBody.Part.createFormData("type", "groupchat")
                    // Group recipients are also cut at "@" after the jid conversion above.
                    mediaUploadModel.toUser = MultipartBody.Part.createFormData("toUser", getUserIdForGroup(this.toUser!!))
                    mediaUploadModel.msgId = MultipartBody.Part.createFormData("messageId", this.messageId!!)
                }


                MultiPartType.BROADCAST -> {
                    mediaUploadModel.type = MultipartBody.Part.createFormData("type", "broadcast")
                    mediaUploadModel.toUser = MultipartBody.Part.createFormData("toUser", this.toUser!!)
                    mediaUploadModel.msgId = MultipartBody.Part.createFormData("messageId", this.messageId!!)
                }

                MultiPartType.PROFILE -> {
                    mediaUploadModel.type = MultipartBody.Part.createFormData("type", "profile")
                }

                MultiPartType.GROUPANDCHAT -> {
                    LogMessage.d(TAG, "#chat#group#media  MultiPartRequestBody: toUser: $toUser groupId: $groupId messageId: $messageId")
                    mediaUploadModel.type = MultipartBody.Part.createFormData("type", "groupandchat")
                    mediaUploadModel.toUser = MultipartBody.Part.createFormData("toUser", this.toUser!!)
                    mediaUploadModel.groupId = MultipartBody.Part.createFormData("groupId", this.groupId!!)
                    mediaUploadModel.msgId = MultipartBody.Part.createFormData("messageId", this.messageId!!)
                }

                null -> error("")
            }


        return mediaUploadModel
    }

    /**
     * Assign MediaType based on MediaFormat.
     */
    fun setMediaType(mediaFile: File, mediaFormat: MediaFormat?) {
        when (mediaFormat) {

            MediaFormat.IMAGE -> mediaType = getMimeType(mediaFile, "image/*").toMediaType()

            MediaFormat.VIDEO -> mediaType = getMimeType(mediaFile, "video/*").toMediaType()

            MediaFormat.AUDIO -> mediaType = getMimeType(mediaFile,"audio/*").toMediaType()

            MediaFormat.TEXTFILE -> mediaType = getMimeType(mediaFile, "application/*").toMediaType();

            null -> error("")
        }

    }

    enum class MediaFormat {
        AUDIO , VIDEO , IMAGE, TEXTFILE
    }

    /**
     * Builds a unique file name with the extension of the given media format.
     */
    fun getFileName(mediaFormat: MediaFormat?): String? {
        // Names take the form "<uuid>_<seconds since epoch>.<ext>", so two names built in the same
        // second still differ by their UUID.
        val name: String = UUID.randomUUID().toString()
        return when (mediaFormat) {
            MediaFormat.AUDIO -> name + "_" + System.currentTimeMillis() / 1000 + ".aac"
            MediaFormat.VIDEO -> name + "_" + System.currentTimeMillis() / 1000 + ".mp4"
            MediaFormat.IMAGE -> name + "_" + System.currentTimeMillis() / 1000 + ".jpg"
            // For documents, the extension is whatever follows the last '.' in the uploaded file name.
            // A file name with no dot gets no extension.
            MediaFormat.TEXTFILE -> name + "_" + System.currentTimeMillis()/1000 + (if (fileToBeUploaded!!.extension.isEmpty()) "" else "." + fileToBeUploaded!!.extension)
            null -> error("")
        }
    }

    /**
     * The compressed output replaces the file to upload before the upload starts.
     */
    override fun onCompressed(taskID: Int, compressedPath: String) {
        fileToBeUploaded = File(compressedPath)
        uploadMediaFile()
    }

    /**
     * When compression fails, the upload goes ahead with the original file.
     */
    override fun onCompressionFailed(taskID: Int) {
        uploadMediaFile()
    }

    /**
     * Does nothing while unbound. A network failure only pauses the file in the service. Any other
     * cancel stops video composition and the service task and reports an empty response to the
     * listener.
     */
    fun cancelUpload(isNetworkFailure : Boolean) {
        if (mBound) {
            if (isNetworkFailure) {
                mMediaUploadService!!.pauseUploadFiles(fileName)
            } else {
                mp4Composer?.cancel()
                mMediaUploadService!!.cancelTask(fileName)
                uploadTaskCompletedListener!!.onApiResponse("", null, null, null, "")
            }
        }
    }

    /**
     * Only onApiResponse must be implemented, and the other callbacks have default bodies.
     */
    interface OnUploadCompleted {
        /**
         * Notifies when once file upload is finished.
         * @param response response from Server.
         * @param fileSize file size.
         * @param encodedImage encoded Image.
         * @param groupProfileId group profile id.
         */
        fun onApiResponse(response: String?,
                          fileSize: String?, encodedImage: String?, groupProfileId: String?, encryptionKey: String)


        /**
         * Notifies when the file upload begins.
         */
        fun onMediaBeginUpload(){

        }


        /**
         * Notifies when once file upload progress is updated.
         * @param progressValue number of bytes uploaded in the latest chunk.
         * @param fileLength total file length.
         */
        fun onUploadProgressChanged(progressValue: Long, fileLength: Long) {
            LogMessage.i(TAG, "#chat#group#media File Length : $fileLength;Uploaded:$progressValue")
        }


        /**
         * Notifies when the media file has been compressed.
         */
        fun onMediaCompressed(compressedPath: String?, originalPath: String?) {

        }


        /**
         * Notifies when the media file has been copied to its new local path.
         */
        fun copyMediaFileCompleted(newLocalPath: String?){

        }
    }

    enum class MultiPartType {
        CHAT, GROUPCHAT, BROADCAST, PROFILE, GROUPANDCHAT
    }

    /**
     * Every helper listens for the same actions on the shared LocalBroadcastManager, so each
     * broadcast is matched to a helper by comparing its request id with fileName.
     */
    private val mMediaUploadResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action
            if (action == "com.talvotra.broadcast.media_upload_service") {
                val requestIdentifier = intent.getStringExtra("com.talvotra.ID_media_upload_service_data_extra")
                if (requestIdentifier != null && requestIdentifier == fileName) {
                    mTrafficSpeedMeasurer.removeListener(iTrafficSpeedListener)
                    synchronized(mTrafficSpeedMeasurer) {
                        if (measuring) {
                            measuring = false
                            measuringCount--
                        }
                        // Only the last helper to finish stops the shared measurer.
                        if (measuringCount == 0) mTrafficSpeedMeasurer.stopMeasuring()
                    }
                    val uploadResult = intent.getStringExtra("com.talvotra.media_upload__service_data_extra")
                    LogMessage.d(TAG, "#chat#group#media  media upload response: ${requestIdentifier} $uploadResult")
                    val encryptionKey = intent.getStringExtra("com.talvotra.key_media_upload_service_data_extra")
                    // A missing key is passed on as an empty string.
                    parseJson(uploadResult, encryptionKey ?: "")

                    // The helper serves a single upload, so once its result arrives it stops
                    // listening and releases the service binding.
                    LocalBroadcastManager.getInstance(ChatManager.applicationContext).unregisterReceiver(this)
                    ChatManager.applicationContext.unbindService(mMediaUploadServiceConnection)

                }
            } else if (action == "com.talvotra.broadcast.media_begin_upload_service") {
                val requestIdentifier = intent.getStringExtra("com.talvotra.ID_media_upload_service_data_extra")
                if (requestIdentifier != null && requestIdentifier == fileName) {
                    uploadTaskCompletedListener!!.onMediaBeginUpload()
                }
            }
        }
    }


    /**
     * The receiver is registered before the upload starts, so a quick completion broadcast is not
     * missed.
     */
    fun uploadMedia() {
        // Register for the upload response and upload begin broadcasts
        val filter = IntentFilter("com.talvotra.broadcast.media_upload_service")
        filter.addAction("com.talvotra.broadcast.media_begin_upload_service")
        LocalBroadcastManager
                .getInstance(ChatManager.applicationContext).registerReceiver(mMediaUploadResponseReceiver, filter)
        uploadMediaFile()
    }

    fun compressionSuccess(compressedPath: String?, originalPath: String?) {
        uploadTaskCompletedListener!!.onMediaCompressed(compressedPath, originalPath)
    }

    fun copyMediaFileCompleted(newLocalPath: String?) {
        uploadTaskCompletedListener!!.copyMediaFileCompleted(newLocalPath)
    }

    /**
     * Reports false while unbound. Otherwise it asks the service whether the upload has finished.
     */
    val isUploading: Boolean
        get() = mBound && !mMediaUploadService!!.isUploadCompleted();

}
