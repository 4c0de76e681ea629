/*
 * Runs media uploads as a bound and started service that keeps going when the app leaves the
 * screen. Callers bind through MediaUploadBinder and call uploadMediaFile or
 * copyAndUploadMediaFile. Each accepted task gets a RequestObject in taskHashMap, raises
 * atomicInteger, sends a begin broadcast and has its id emitted into _uploadFlow.
 * uploadFlowListener collects those ids, copies or checks the file, then passes the result to
 * broadcastUploadResponse, which clears the task, broadcasts the outcome and stops the service
 * once nothing is left. Process lifecycle events set appInForeground; while the app is in the
 * background, a progress or retry notification keeps the service in the foreground, and network
 * changes retry paused tasks.
 */
package com.talvotra.media

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.PendingIntentHelper
import com.zalderio.flycommons.TAG
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.model.media.MediaUploadModel
import com.talvotra.AppUtils
import com.talvotra.R
import com.talvotra.api.ChatManager
import com.talvotra.utils.NetworkConnection
import com.talvotra.utils.VideoRecUtils
import com.talvotra.views.CustomToast
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.IOException
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Service to upload the media files.
 */
class MediaUploadService : LifecycleService(), LifecycleObserver, CoroutineScope {

    /**
     * The action and extra keys are shared with receivers of the local broadcasts sent from
     * executeTask, executeMediaFileCopyProcess and broadcastUploadResponse. ACTION_RETRY comes
     * back through onStartCommand from the retry notification's action.
     */
    companion object {
        /**
         * Broadcast Upload ID for which response is from upload service.
         */
        const val ACTION_UPLOAD_BROADCAST = "com.talvotra.broadcast.media_upload_service"

        /**
         * Broadcast sent when an upload task begins.
         */
        const val ACTION_BEGIN_UPLOAD_BROADCAST =
            "com.talvotra.broadcast.media_begin_upload_service"

        /**
         * Intent extra flag to retry the paused uploads.
         */
        const val ACTION_RETRY = "com.talvotra.media_upload_service.retry"

        /**
         * Key for Upload data (success or failure).
         */
        const val UPLOAD_DATA_EXTRA = "com.talvotra.media_upload__service_data_extra"

        /**
         * Key for ID for which data belongs.
         */
        const val UPLOAD_ID_DATA_EXTRA = "com.talvotra.ID_media_upload_service_data_extra"

        /**
         * Key for the encryption key of the uploaded file.
         */
        const val ENCRYPTION_KEY_DATA_EXTRA =
            "com.talvotra.key_media_upload_service_data_extra"
        /**
         * Both showNotification and showRetryNotification use this one id, so each startForeground
         * call replaces whichever notification was showing instead of adding a second one.
         */
        private const val MEDIA_UPLOAD_FOREGROUND_NOTIFICATION_ID = 4001
        /**
         * The channel is created in onCreate on API 26 and above with high importance, and both
         * notification builders post to it.
         */
        private const val NOTIFICATION_CHANNEL_ID = "com.talvotra.MediaUpload_NotificationChannelID"
        private const val NOTIFICATION_CHANNEL_NAME =
            "com.talvotra.MediaUpload_NotificationChannel"
        /**
         * The tag passed to every LogMessage call in this class.
         */
        private val TAG = "MediaUploadService"
    }

    /**
     * Carries task ids from executeTask and executeMediaFileCopyProcess to uploadFlowListener. A
     * replay of 1 lets a collector that subscribes after an emit still receive the latest id. Each
     * emit runs in its own launched coroutine, so the callers never suspend on it.
     */
    private val _uploadFlow = MutableSharedFlow<String>(replay = 1)
    private val uploadFlow: SharedFlow<String> = _uploadFlow.asSharedFlow()

    /**
     * Returned from onBind so that clients in the same process can reach this instance.
     */
    private val mBinder = MediaUploadBinder()

    /**
     * Variable to using know whether app reopened or removed from recent.
     */
    private var appInForeground = true

    /**
     * Variable to using know whether activity is changing its configuration.
     */
    private var mChangingConfiguration = false

    /**
     * Once the retry notification has been shown, startForegroundIfPendingTasks keeps choosing it
     * even after connectivity returns, until showNotification resets this flag.
     */
    var isRetryShown = false

    /**
     * Time in milliseconds of the last retry triggered by the network. It starts at 0, so the
     * first connected event always passes the one-second check in handleNetworkStatusChange.
     */
    private var lastRetry: Long = 0

    /**
     * A object of API Calls to perform the media upload as background process.
     */
    var apiCalls: ApiCalls? = null

    /**
     * A object of atomic integer to hold the no of media files currently being processed.
     */
    private var atomicInteger: AtomicInteger? = null
    /**
     * Rebuilt on every showNotification call; being lateinit, it is only read after that method
     * has assigned it.
     */
    private lateinit var builder: NotificationCompat.Builder
    private lateinit var retryBuilder: NotificationCompat.Builder
    /**
     * Ids passed to cancelTask. Nothing in this class removes them, so a cancelled id is refused
     * by both upload entry points and skipped in progress sums for as long as the service lives.
     */
    private var deletedTasks: Queue<String>? = null
    /**
     * Ids paused by pauseUploadFiles and drained by handleRetryClick. A paused task keeps its map
     * entry and still counts in atomicInteger.
     */
    private var pausedTasks: Queue<String>? = null

    /**
     * A hash map of all the media files currently being processed.
     */
    internal var taskHashMap: ConcurrentHashMap<String, RequestObject>? = null

    /**
     * A hash map of all the media files "toUser" mapping currently being processed.
     */
    private var taskUserHashMap: ConcurrentHashMap<String, String>? = null
    /**
     * Used here only to create the notification channel.
     */
    private lateinit var mNotificationManager: NotificationManager

    /**
     * A variable to keep the track of toUser during a session.
     */
    private var toUser: String? = null

    @ExperimentalCoroutinesApi
    override fun onCreate() {
        super.onCreate()
        LogMessage.d(TAG, "#chat#group#media onCreate")
        // Observing the process lifecycle makes onMoveToForeground, onMoveToBackground and
        // onAppDestroyed follow the visibility of the whole app rather than of a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        apiCalls = ChatManager.sdkComponent.exposeApiCalls()
        // Every member that dereferences the counter, maps and queues with !! depends on onCreate
        // having created them first.
        atomicInteger = AtomicInteger(0)
        taskHashMap = ConcurrentHashMap()
        taskUserHashMap = ConcurrentHashMap()
        deletedTasks = ConcurrentLinkedQueue()
        pausedTasks = ConcurrentLinkedQueue()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // Both listeners are started after the collections exist, because their callbacks read the
        // maps straight away.
        observeNetworkListener()
        uploadFlowListener()
    }

    /**
     * Cancel the particular task based upon the id.
     */
    fun cancelTask(taskId: String?) {
        taskId?.let { id ->
            LogMessage.d(TAG, "#chat#group#media cancelling media upload task $id")
            // The id is recorded as deleted even when no task exists for it yet, so a later upload
            // call with the same id is ignored.
            deletedTasks!!.add(id)
            if (taskHashMap!!.containsKey(id)) {
                val requestObject = taskHashMap!![id]!!
                // The isCancelled check stops the counter being decremented twice for the same
                // task. A task that was paused already has isCancelled set but is still counted,
                // so it is removed here as well.
                if (!requestObject.isCancelled || pausedTasks!!.contains(id)) {
                    // The file is deleted before the map entry is removed, because
                    // deleteEncryptedFile locates the file through that entry, and it deletes only
                    // when the key is not blank.
                    deleteEncryptedFile(id, requestObject.mediaUploadHelper.fileKey)
                    requestObject.isCancelled = true
                    atomicInteger!!.decrementAndGet()
                    taskHashMap!!.remove(id)
                    taskUserHashMap!!.remove(id)
                    // Stops the service if this was the last counted task; otherwise it refreshes
                    // the background notification with the new count.
                    stopForegroundIfCompleted()
                }
            }
        }
    }

    /**
     * Function to copy the media files and upload using Flow.
     */
    fun copyAndUploadMediaFile(
        taskId: String, type: String, inputPath: String, toUserJid: String?,
        mediaUploadHelper: MediaUploadHelper
    ) {
        // An id that is already in the map or has been deleted is ignored, so the counter rises
        // only once per accepted task. It rises before the task is registered so that the
        // notification count shown during startup already includes it.
        if (!taskHashMap!!.containsKey(taskId) && !isTaskDeleted(taskId)) {
            atomicInteger!!.incrementAndGet()
            executeMediaFileCopyProcess(taskId, type, inputPath, toUserJid, mediaUploadHelper)
        }
    }

    /**
     * Cancelled in onDestroy, which ends the upload listener and any emits still pending.
     */
    private val job = SupervisorJob()

    /**
     * Coroutines launched from this scope share one supervisor job, so a failure in one does not
     * cancel the others, and all of them are cancelled when the service is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Checks whether there are no more uploads in progress.
     *
     * @return boolean status.
     */
    fun isUploadCompleted(): Boolean {
        // Either condition counts as finished. For example, a counter of 1 with an empty map
        // returns true.
        return atomicInteger!!.get() == 0 || taskHashMap!!.isEmpty()
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // A new bind means the client is back after any configuration change, so a later unbind
        // may promote the service again.
        mChangingConfiguration = false
        return mBinder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The recreated activity unbinds and then binds again; this flag stops the unbind in
        // between from showing a foreground notification.
        mChangingConfiguration = true
    }

    /**
     * onDestroy method is called when the service is destroyed.
     **/
    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer stops the process lifecycle from calling into a destroyed service,
        // and cancelling the job ends every coroutine launched from it.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        job.cancel()
    }

    /**
     * onMoveToForeground method is to stop the foreground service.
     **/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        LogMessage.d(TAG, "#chat#group#media onMoveToForeground")
        appInForeground = true
        // Passing true removes the notification. The service keeps running as a started or bound
        // service while the app is visible.
        stopForeground(true)
    }

    /**
     * onMoveToBackground method is to start the foreground service.
     **/
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        LogMessage.d(TAG, "#chat#group#media onMoveToBackground")
        appInForeground = false
        // The service is promoted only when uploads remain, and the connection state decides
        // whether the progress or the retry notification is shown.
        startForegroundIfPendingTasks()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        // Keeps notifications enabled if the process lifecycle reports destruction while the
        // service is still alive.
        appInForeground = false
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        mChangingConfiguration = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Only the retry action carries this extra. The plain start intents from executeTask and
        // executeMediaFileCopyProcess pass through without any effect.
        if (intent != null && intent.getBooleanExtra(ACTION_RETRY, false)) {
            if (AppUtils.isNetConnected(this)) {
                handleRetryClick()
            } else {
                CustomToast.show(this, getString(R.string.fly_error_msg_no_internet))
            }
        }
        // The system is told not to recreate the service with a null intent after killing it.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent): Boolean {
        LogMessage.d(TAG, "#chat#group#media onUnbind")

        // After a real unbind, which is not a configuration change, pending uploads put the
        // service into the foreground so it survives without a bound client.
        if (!mChangingConfiguration) {
            startForegroundIfPendingTasks()
        }

        // Returning true makes the system call onRebind, rather than onBind, the next time a
        // client binds.
        return true
    }

    /**
     * Pause the task for upload
     */
    fun pauseUploadFiles(taskId: String?) {
        // The first call pauses a live task by marking it cancelled and queueing it for retry. A
        // second call on a task that is already marked cancelled escalates to cancelTask, which
        // removes it for good.
        taskId?.let {
            if (taskHashMap!!.containsKey(it)) {
                LogMessage.d(TAG, "#chat#group#media pause media upload task $it")
                val requestObject = taskHashMap!![it]!!
                if (!requestObject.isCancelled) {
                    LogMessage.d(TAG, "#chat#group#media pause media upload task added")
                    pausedTasks!!.add(it)
                    requestObject.isCancelled = true
                } else {
                    LogMessage.d(TAG, "#chat#group#media pause media upload task cancel called")
                    cancelTask(it)
                }
            }
        }
    }

    /**
     * Function to set progress to the specific key file.
     */
    fun setProgress(fileName: String, uploadedSize: Long, fileSize: Long, toUserJid: String?) {
        // A local copy lets the nullable property be smart-cast, so it is not dereferenced with !!
        // in this method.
        val taskHashMap = taskHashMap
        if (taskHashMap != null && taskHashMap.containsKey(fileName)) {
            taskHashMap[fileName]!!.fileSize = fileSize
            // The uploaded size is clamped to the file size. For example, 1500 of 1000 bytes is
            // stored as 1000, so the overall percentage never goes past 100.
            taskHashMap[fileName]!!.uploadedSize = if (uploadedSize > fileSize) fileSize else uploadedSize
            // The shared recipient follows the latest progress call, and handleRetryClick later
            // uses it for every retried task.
            toUser = toUserJid
            updateNotification()
        }
    }

    /**
     * Function to upload the media file.
     */
    fun uploadMediaFile(
        taskId: String, type: String, toUserJid: String?,
        mediaUploadHelper: MediaUploadHelper
    ) {
        // The same duplicate and deleted checks as in copyAndUploadMediaFile apply here, so one id
        // is never counted twice.
        if (!taskHashMap!!.containsKey(taskId) && !isTaskDeleted(taskId)) {
            atomicInteger!!.incrementAndGet()
            executeTask(taskId, type, toUserJid, mediaUploadHelper)
        }
    }

    /**
     * Function to broadcast the upload response.
     */
    internal fun broadcastUploadResponse(id: String, response: String, encryptionKey: String) {
        // The file is deleted before any branch is taken, so it is removed even for paused or
        // dropped tasks, but only when the key is not blank.
        deleteEncryptedFile(id, encryptionKey)
        // When the response is empty and there is no connection, only the deletion happens. The
        // task keeps its map entry and its count.
        if (response != "" || AppUtils.isNetConnected(applicationContext)) {
            // Only a live task that was never deleted gets the broadcast and decrements the
            // counter. A paused task has isCancelled set, so it falls to the else branch and
            // stays in the map so it can be retried.
            if ((taskHashMap!!.containsKey(id) && !taskHashMap!![id]!!.isCancelled) && !isTaskDeleted(
                    id
                )
            ) {
                // The entry is removed before the broadcast and the counter is decremented before
                // stopForegroundIfCompleted. This order lets the completion check see this task as
                // finished.
                taskHashMap!!.remove(id)
                taskUserHashMap!!.remove(id)

                LogMessage.d(TAG, "#chat#group#media Broadcast response: $id $response")
                val intent = Intent(ACTION_UPLOAD_BROADCAST)
                intent.putExtra(UPLOAD_DATA_EXTRA, response)
                intent.putExtra(UPLOAD_ID_DATA_EXTRA, id)
                intent.putExtra(ENCRYPTION_KEY_DATA_EXTRA, encryptionKey)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                atomicInteger!!.decrementAndGet()

                stopForegroundIfCompleted()
            } else if (!pausedTasks!!.contains(id)) {
                taskHashMap!!.remove(id)
                taskUserHashMap!!.remove(id)
            }
        }
    }

    /**
     * Emits exactly one result and closes. On success the result holds the file path and helper
     * key; when the file is missing or does not exist, the error result holds empty strings.
     * Because the channel is already closed, awaitClose returns at once.
     */
    @ExperimentalCoroutinesApi
    internal fun checkAndUploadFile(
        taskId: String,
        mediaUploadHelper: MediaUploadHelper
    ): Flow<UploadResult> = callbackFlow {
        val file = mediaUploadHelper.fileToBeUploaded
        if (file != null && file.exists()) {
            trySend(UploadResult(taskId, file.path, mediaUploadHelper.fileKey, false))
        } else {
            trySend(UploadResult(taskId, "", "", true))
        }
        close()
        awaitClose()
    }

    /**
     * The flow stays open at awaitClose until one of the compressor callbacks sends a result and
     * closes the channel. A successful result carries the compressed outputPath with an empty key,
     * and the task's outputPath is updated to match. A failure deletes the temporary file and
     * emits an error.
     */
    @ExperimentalCoroutinesApi
    internal fun compressImageAndUploadMedia(
        taskId: String,
        inputPath: String,
        outputPath: String,
        mediaUploadHelper: MediaUploadHelper
    ): Flow<UploadResult> = callbackFlow {
        BGCompressor.getMediaCompressor().compressImage(
            inputPath,
            outputPath,
            object : BGCompressor.CompressListener {
                override fun compressFailed() {
                    LogMessage.d(TAG, "#chat #media #compression compressFailed")
                    // Takes the last path segment, so "/a/b/photo.jpg" gives "photo.jpg". A path
                    // without a slash gives index 0, which keeps the whole string.
                    val index = inputPath.lastIndexOf("/") + 1
                    val fileName = inputPath.substring(index)
                    VideoRecUtils.deleteTempFile(fileName)
                    LogMessage.d(
                        TAG,
                        "#chat #media #compression compress image failed called."
                    )
                    trySend(
                        UploadResult(
                            taskId,
                            "",
                            "",
                            true
                        )
                    )
                    close()
                }

                override fun compressSucceeded(fileSize: Long) {
                    LogMessage.d(TAG, "#chat #media #compression compressSucceeded")
                    LogMessage.d(
                        TAG,
                        "#chat #media #compression compress image success."
                    )

                    // A zero-sized output is handled exactly like a failed compression.
                    if (fileSize > 0) {
                        taskHashMap?.get(taskId)?.outputPath = outputPath
                        // Reporting 0 of 0 refreshes the notification, and the task adds nothing
                        // to the percentage until real progress arrives.
                        setProgress(taskId, 0L, 0L, toUser)
                        trySend(
                            UploadResult(
                                taskId,
                                outputPath,
                                "",
                                false
                            )
                        )
                        close()
                    } else {
                        compressFailed()
                    }
                }

                override fun compressStarted(fileSize: Long) {
                }

                override fun compressProgress(progress: Float) {
                }
            })

        awaitClose()
    }

    /**
     * Behaves like compressImageAndUploadMedia but calls compressVideo. A zero-sized output or a
     * failure deletes the temporary file and emits an error, while success records outputPath and
     * emits it with an empty key.
     */
    @ExperimentalCoroutinesApi
    internal fun compressVideoAndUploadMedia(
        taskId: String,
        inputPath: String,
        outputPath: String,
        mediaUploadHelper: MediaUploadHelper
    ): Flow<UploadResult> = callbackFlow {
        BGCompressor.getMediaCompressor().compressVideo(
            inputPath,
            outputPath,
            object : BGCompressor.CompressListener {
                override fun compressFailed() {
                    LogMessage.d(TAG, "#chat #media #compression compressFailed")
                    val index = inputPath.lastIndexOf("/") + 1
                    val fileName = inputPath.substring(index)
                    VideoRecUtils.deleteTempFile(fileName)
                    LogMessage.d(
                        TAG,
                        "#chat #media #compression compress video failed called."
                    )
                    trySend(
                        UploadResult(
                            taskId,
                            "",
                            "",
                            true
                        )
                    )
                    close()
                }

                override fun compressSucceeded(fileSize: Long) {
                    LogMessage.d(TAG, "#chat #media #compression compressSucceeded")
                    LogMessage.d(
                        TAG,
                        "#chat #media #compression compress video success."
                    )

                    if (fileSize > 0) {
                        taskHashMap?.get(taskId)?.outputPath = outputPath
                        setProgress(taskId, 0L, 0L, toUser)
                        trySend(
                            UploadResult(
                                taskId,
                                outputPath,
                                "",
                                false
                            )
                        )
                        close()
                    } else {
                        compressFailed()
                    }
                }

                override fun compressStarted(fileSize: Long) {
                }

                override fun compressProgress(progress: Float) {
                }
            })

        awaitClose()
    }

    /**
     * Copies the source into the sent folder for its media type, replacing any file there with the
     * same name. The task's inputPath is then pointed at the copy, so isFileNotCopied no longer
     * reports it as outside the folder. A missing source or an IOException produces an error
     * result.
     */
    @ExperimentalCoroutinesApi
    internal fun copyAndUploadMedia(
        taskId: String,
        requestObject: RequestObject
    ): Flow<UploadResult> = callbackFlow {
        val inputPath = requestObject.inputPath
        val sourceFile = if (inputPath != null) File(inputPath) else null
        if (sourceFile != null && sourceFile.exists()) {
            try {
                // Copy the file into the sent media folder of its type
                val destinationFile = File(getFilePath(requestObject.mediaType), sourceFile.name)
                sourceFile.copyTo(destinationFile, overwrite = true)
                requestObject.inputPath = destinationFile.path
                trySend(UploadResult(taskId, destinationFile.path, requestObject.mediaUploadHelper.fileKey, false))
            } catch (e: IOException) {
                e.printStackTrace()
                trySend(UploadResult(taskId, "", "", true))
            }
        } else {
            trySend(UploadResult(taskId, "", "", true))
        }
        close()
        awaitClose()
    }

    /**
     * Encrypts the task's inputPath, using an empty path if the task is gone. The file carried
     * forward is the one returned in the success result. Storing the key in the helper lets
     * deleteEncryptedFile, which skips blank keys, remove the file later.
     */
    @ExperimentalCoroutinesApi
    internal fun encryptFileAndUploadMedia(
        taskId: String,
        mediaUploadHelper: MediaUploadHelper
    ): Flow<UploadResult> = callbackFlow {
        val filePath = taskHashMap?.get(taskId)?.inputPath ?: ""
        var encryptedFile = File(filePath)
        val encryptionUtils = EncryptionUtils()
        val performEncrypt = encryptionUtils.encryptFile(filePath, encryptedFile.path)
        if (performEncrypt is EncryptionResult.Success) {
            encryptedFile = performEncrypt.file
            mediaUploadHelper.fileKey = performEncrypt.key
            setProgress(taskId, 0L, 0L, toUser)
            trySend(UploadResult(taskId, encryptedFile.path, performEncrypt.key, false))
            close()
        } else {
            trySend(UploadResult(taskId, "", "", true))
            close()
        }

        awaitClose()
    }

    /**
     * A cold flow that emits one result built from fileToBeUploaded: its path, or an empty string
     * when it is null, the helper's fileKey, and an error flag set only when the file is null.
     */
    @ExperimentalCoroutinesApi
    internal fun uploadMedia(
        taskId: String,
        mediaUploadHelper: MediaUploadHelper
    ): Flow<UploadResult> = flow {
        val file = mediaUploadHelper.fileToBeUploaded
        emit(
            UploadResult(
                taskId,
                file?.path ?: "",
                mediaUploadHelper.fileKey,
                file == null
            )
        )
    }

    /**
     * The id only locates the task's helper, and the key only decides whether to delete. A task
     * already removed from the map has nothing deleted.
     */
    private fun deleteEncryptedFile(id: String, fileKey: String) {
        LogMessage.d(TAG, "#chat#group#media deleteEncryptedFile taskId: $id $fileKey")
        if (fileKey.isNotBlank()) {
            taskHashMap!![id]?.mediaUploadHelper?.fileToBeUploaded?.delete()
        }
    }

    /**
     * Starting the service keeps it alive after clients unbind. On API 26 and above in the
     * background, startForegroundService must be followed by startForeground, which
     * showNotification does immediately. At that point the counter already includes the task but
     * the map does not yet hold it. A retry calls this again for an existing id, which replaces
     * the entry with fresh sizes and leaves the count unchanged.
     */
    private fun executeTask(
        id: String, mediaType: String, toUserJid: String?,
        mediaUploadHelper: MediaUploadHelper
    ) {
        val it = Intent(applicationContext, MediaUploadService::class.java)
        LogMessage.d(TAG, "#chat#group#media Is Service running in foreground? $appInForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appInForeground) {
            ContextCompat.startForegroundService(this, it)
            showNotification()
        } else {
            startService(it)
        }
        // Creating a new task
        taskHashMap!![id] = RequestObject(mediaUploadHelper, null, null, 0, 0, false, mediaType)
        // ConcurrentHashMap rejects null values, so a missing recipient is stored as an empty
        // string.
        taskUserHashMap!![id] = toUserJid ?: ""
        toUser = toUserJid
        if (!appInForeground) {
            startForegroundIfPendingTasks()
        }

        val beginUploadIntent = Intent(ACTION_BEGIN_UPLOAD_BROADCAST)
        beginUploadIntent.putExtra(UPLOAD_ID_DATA_EXTRA, id)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(beginUploadIntent)

        // emit is a suspend function, so it runs in a coroutine on this service's scope.
        launch {
            _uploadFlow.emit(id)
        }
    }

    /**
     * Same steps as executeTask, except that the entry keeps inputPath. That lets
     * uploadFlowListener copy a file from outside the sent folder and lets a retry return to this
     * path.
     */
    private fun executeMediaFileCopyProcess(
        id: String, mediaType: String, inputPath: String, toUserJid: String?,
        mediaUploadHelper: MediaUploadHelper
    ) {
        val it = Intent(applicationContext, MediaUploadService::class.java)
        LogMessage.d(TAG, "#chat#group#media Is Service running in foreground? $appInForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appInForeground) {
            ContextCompat.startForegroundService(this, it)
            showNotification()
        } else {
            startService(it)
        }
        // Creating a new task
        taskHashMap!![id] = RequestObject(mediaUploadHelper, inputPath, null, 0, 0, false, mediaType)
        taskUserHashMap!![id] = toUserJid ?: ""
        toUser = toUserJid
        if (!appInForeground) {
            startForegroundIfPendingTasks()
        }

        val beginUploadIntent = Intent(ACTION_BEGIN_UPLOAD_BROADCAST)
        beginUploadIntent.putExtra(UPLOAD_ID_DATA_EXTRA, id)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(beginUploadIntent)

        launch {
            _uploadFlow.emit(id)
        }
    }

    /**
     * The four known types each map to their own sent folder, and any other type uses the image
     * folder. For example, "document" resolves to getSentParentPath("image").
     */
    internal fun getFilePath(mediaType: String): String {
        return when (mediaType) {
            "file", "audio", "image", "video" ->
                VideoRecUtils.getSentParentPath(mediaType)
            else -> VideoRecUtils.getSentParentPath("image")
        }
    }

    /**
     * Function to get the overall progress of all the files.
     */
    private fun getUploadProgressPercentage(): Int {
        // Sums sizes over tasks that are neither cancelled nor deleted. For example, tasks of 1000
        // and 3000 bytes with 500 and 1500 uploaded give 2000 × 100 / 4000 = 50. Multiplying
        // before dividing keeps integer precision, and a total of 0 returns 0.
        var totalSize: Long = 0
        var currentSize: Long = 0

        taskHashMap!!.forEach { (key, item) ->
            if (!item.isCancelled && !isTaskDeleted(key)) {
                totalSize += item.fileSize
                currentSize += item.uploadedSize
            }
        }

        return if (totalSize == 0L) 0 else ((currentSize * 100) / totalSize).toInt()
    }

    internal fun handleNetworkStatusChange(networkAvailable: Boolean) {
        // Connectivity changes are ignored once no uploads remain.
        if (!isUploadCompleted()) {
            if (networkAvailable) {
                // Ignore repeated connectivity events within a second
                if ((System.currentTimeMillis() - lastRetry) > 1000) {
                    lastRetry = System.currentTimeMillis()
                    LogMessage.d(TAG, "#chat#group#media network connected retry uploads")
                    // Showing progress first also clears isRetryShown, so later refreshes keep the
                    // progress notification.
                    showNotification()
                    handleRetryClick()
                }
            } else {
                // Offline with pending uploads switches the notification to the retry form, which
                // the user can tap.
                showRetryNotification()
            }
        }
    }

    private fun handleRetryClick() {
        // ConcurrentLinkedQueue iterators are weakly consistent, so removing the current id inside
        // forEach does not throw. Ids whose task is gone are simply dropped.
        pausedTasks!!.forEach { taskID ->
            if (taskHashMap!!.containsKey(taskID)) {
                taskHashMap!![taskID]!!.let {
                    // Clearing the flag lets broadcastUploadResponse deliver this task's result
                    // instead of treating it as cancelled.
                    it.isCancelled = false
                    // The retried task goes through the copy path again with its current
                    // inputPath. Tasks started through uploadMediaFile have no inputPath and
                    // are started again directly.
                    val inputPath = it.inputPath
                    if (inputPath != null) {
                        executeMediaFileCopyProcess(
                            taskID, it.mediaType, inputPath, toUser,
                            it.mediaUploadHelper
                        )
                    } else {
                        executeTask(taskID, it.mediaType, toUser, it.mediaUploadHelper)
                    }
                }
            }
            pausedTasks!!.remove(taskID)
        }
        // Refreshes the notification once every paused task has been requeued.
        startForegroundIfPendingTasks()
    }

    /**
     * True only for image or video tasks whose inputPath does not start with IMG_ or VID_. For
     * example, "image" with "/storage/x.jpg" gives true, and "video" with "VID_1.mp4" gives false.
     * For those two types inputPath must be non-null, while other types stop at the first check.
     */
    internal fun isCompressionNeeded(taskHashObject: RequestObject): Boolean {
        return listOf("image", "video").contains(taskHashObject.mediaType) &&
                (!taskHashObject.inputPath!!.startsWith("IMG_") &&
                        !taskHashObject.inputPath!!.startsWith("VID_"))
    }

    /**
     * True when inputPath is null or is not under the sent folder for its type; the comparison
     * ignores case. A path under getFilePath("video") for a video task gives false.
     */
    internal fun isFileNotCopied(taskHashObject: RequestObject): Boolean {
        return taskHashObject.inputPath?.startsWith(
            getFilePath(taskHashObject.mediaType),
            ignoreCase = true
        ) != true
    }

    private fun isTaskDeleted(id: String): Boolean {
        // A linear scan of the queue, returning on the first match.
        for (deleteId in deletedTasks!!) {
            if (deleteId == id) {
                return true
            }
        }
        return false
    }

    private fun observeNetworkListener() {
        // Every connectivity value that is reported goes straight to handleNetworkStatusChange.
        NetworkConnection(ChatManager.applicationContext)
            .observe(this) { isConnected -> handleNetworkStatusChange(isConnected) }
    }

    private fun showNotification() {
        // Always clears the retry flag, even when the app is in the foreground and nothing is
        // shown.
        isRetryShown = false
        if (!appInForeground) {
            val uploadingFileCount = atomicInteger!!.get()
            val progressPercentage = getUploadProgressPercentage()
            var content = getString(R.string.fly_info_msg_uploading)

            var mainTitle = String.format(
                getString(R.string.fly_message_uploading_file),
                uploadingFileCount.toString()
            )
            // For example, a count of 1 uses the singular string, and a count of 3 uses the plural
            // one.
            if (uploadingFileCount > 1) {
                mainTitle = String.format(
                    getString(R.string.fly_message_uploading_files),
                    uploadingFileCount.toString()
                )
            }
            // The percentage is added only when it is above 0, for example " (42%)". The progress
            // bar uses a maximum of 100.
            if (progressPercentage > 0) {
                content += " ($progressPercentage%)"
            }
            builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentText(content)
                .setContentTitle(mainTitle)
                .setProgress(100, progressPercentage, false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
            // The helper receives each recipient once, since duplicates are removed from the map
            // values.
            ChatManager.mediaNotificationHelper?.setMediaNotificationIntentAction(builder, taskUserHashMap!!.values.distinct())
            startForeground(MEDIA_UPLOAD_FOREGROUND_NOTIFICATION_ID, builder.build())
        }
    }

    private fun showRetryNotification() {
        // Set even when the app is visible, so the next background refresh shows the retry
        // notification until showNotification resets it.
        isRetryShown = true
        if (!appInForeground) {
            // Tapping the action starts this service with ACTION_RETRY set, and onStartCommand
            // then retries paused tasks if the device is online.
            val retryIntent = Intent(this, MediaUploadService::class.java).apply {
                putExtra(ACTION_RETRY, true)
            }
            val pendingIntent = PendingIntentHelper.getService(this, 0, retryIntent)
            retryBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .addAction(-1, getString(R.string.fly_error_retry), pendingIntent)
                .setContentText(getString(R.string.fly_error_msg_no_internet))
                .setContentTitle(applicationContext.getString(com.zalderio.flycommons.R.string.app_name))
                .setSubText(getString(R.string.fly_error_upload_failed))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker(getString(R.string.fly_error_msg_no_internet))
                .setWhen(System.currentTimeMillis())
            ChatManager.mediaNotificationHelper?.setMediaNotificationIntentAction(retryBuilder, taskUserHashMap!!.values.distinct())
            startForeground(MEDIA_UPLOAD_FOREGROUND_NOTIFICATION_ID, retryBuilder.build())
        }
    }

    private fun startForegroundIfPendingTasks() {
        if (!isUploadCompleted()) {
            // Progress is shown only when the device is online and no retry prompt is pending.
            // Otherwise the retry notification is shown.
            if (AppUtils.isNetConnected(applicationContext) && !isRetryShown) {
                showNotification()
            } else {
                showRetryNotification()
            }
        }
    }

    private fun stopForegroundIfCompleted() {
        // stopSelf ends the started state, and stopForeground(true) removes the notification.
        // Otherwise the count and percentage are refreshed.
        if (isUploadCompleted()) {
            stopForeground(true)
            stopSelf()
        } else {
            updateNotification()
        }
    }

    private fun updateNotification() {
        // Notifications are shown only while the app is in the background.
        if (!appInForeground) {
            startForegroundIfPendingTasks()
        }
    }

    @ExperimentalCoroutinesApi
    private fun uploadFlowListener() {
        launch {
            // A single collector handles tasks one after another, because collect waits for the
            // inner flows to finish. buffer lets new ids queue while one task is in progress. Ids
            // whose entry was removed before collection are skipped.
            uploadFlow.buffer().collect { taskId ->
                val requestObject = taskHashMap?.get(taskId) ?: return@collect
                // Files from outside the sent media folder are copied before the upload
                val preparedFlow = if (requestObject.inputPath != null && isFileNotCopied(requestObject)) {
                    copyAndUploadMedia(taskId, requestObject)
                } else {
                    checkAndUploadFile(taskId, requestObject.mediaUploadHelper)
                }
                preparedFlow.collect { prepared ->
                    if (prepared.isError) {
                        broadcastUploadResponse(taskId, "", prepared.encryptionKey)
                    } else {
                        uploadMedia(taskId, requestObject.mediaUploadHelper).collect { uploaded ->
                            broadcastUploadResponse(taskId, uploaded.responseData, uploaded.encryptionKey)
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes one API call and emits one result keyed by inputPath, not by task id. Only a
     * successful response with code 200 counts as success, so a 201 becomes an error. An
     * IOException while reading the body still gives success with an empty body, while an
     * IOException from the call gives an error.
     */
    @ExperimentalCoroutinesApi
    internal fun uploadMediaFileToApi(
        inputPath: String,
        fileKey: String,
        mediaUploadModel: MediaUploadModel
    ): Flow<UploadResult> = callbackFlow {
        try {
            val call = apiCalls!!.uploadMediaCallForService(
                mediaUploadModel.file, mediaUploadModel.groupId, mediaUploadModel.toUser,
                mediaUploadModel.msgId, mediaUploadModel.type
            )
            val response = call.await()
            val isSuccessful = response.isSuccessful && response.code().toString() == "200"
            if (isSuccessful) {
                val responseCode = response.code()
                LogMessage.d(TAG, "#chat#group#media response code: $responseCode")
                val body = try {
                    response.body()!!.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
                trySend(
                    UploadResult(
                        inputPath,
                        body,
                        fileKey,
                        false
                    )
                )
                close()
            } else {
                LogMessage.d(TAG, "#chat#group#media response null")
                trySend(
                    UploadResult(
                        inputPath,
                        "",
                        fileKey,
                        true
                    )
                )
                close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            trySend(
                UploadResult(
                    inputPath,
                    "",
                    fileKey,
                    true
                )
            )
            close()
        }

        awaitClose { close() }
    }

    /**
     * Class to return the service instance.
     */
    inner class MediaUploadBinder : Binder() {
        /**
         * Returns the outer service, so a bound client calls its methods directly.
         */
        val service: MediaUploadService
            get() = this@MediaUploadService
    }

    /**
     * Holds the state of a single upload task.
     */
    inner class RequestObject(
        var mediaUploadHelper: MediaUploadHelper,
        var inputPath: String?,
        var outputPath: String?,
        var fileSize: Long, var uploadedSize: Long,
        var isCancelled: Boolean, var mediaType: String
    )
}
