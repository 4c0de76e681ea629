/*
 * Downloads chat message media inside an Android service that clients bind to, and can promote it
 * to a foreground service while the app is in the background. A bound caller calls
 * downloadMediaFile, which records a RequestObject under the task id and submits a
 * DownloadRunnable to a thread pool. The runnable enqueues a Retrofit call, and a successful body
 * is streamed to disk on the IO dispatcher, optionally decrypted, media-scanned, and reported
 * through mediaOperationsInterface and a local broadcast. The task maps, the paused and deleted
 * queues and the pending counter are shared by callers, pool threads, Retrofit callbacks and
 * coroutines. broadcastDownloadResponse is where a finished task leaves the maps and the counter
 * drops. onCreate must run first, since it creates every collection and the executor that the
 * other members dereference with !!.
 */
package com.talvotra.media

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalderio.flycommons.FileCryptLib
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.PendingIntentHelper
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.ApiCalls
import com.talvotra.AppUtils
import com.talvotra.R
import com.talvotra.api.ChatManager
import com.talvotra.api.getMessageDetail
import com.talvotra.api.utils.ConversationUtils
import com.talvotra.model.Message
import com.talvotra.utils.FilePathUtils
import com.talvotra.utils.NetworkConnection
import com.talvotra.utils.SettingsUtil
import com.talvotra.views.CustomToast

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Service] class used to download files media message in one to one and group chat.
 */
internal class MediaDownloadService : LifecycleService(), LifecycleObserver, CoroutineScope {

    /**
     * Set by the process lifecycle callbacks. While false, notification methods post a
     * notification and call startForeground; while true, they do nothing.
     */
    private var appInForeground: Boolean = false
    /**
     * Becomes true on every network status change and is reset 2000 ms later. While it is true,
     * onFailure resubmits a failed task at once instead of after a delay.
     */
    var networkReconnected = false
    /**
     * Ids passed to cancelTask. downloadMediaFile refuses these ids and broadcastDownloadResponse
     * drops them without broadcasting; cancelTask removes the id again only when it cancels a live
     * future.
     */
    private var deletedTasks: Queue<String>? = null
    /**
     * Ids paused by pauseDownloadFiles. handleRetryClick resubmits and removes them, and onFailure
     * never reschedules an id found here.
     */
    internal var pausedTasks: Queue<String>? = null
    /**
     * Task id to live request; the id doubles as the downloaded file name. A missing entry, or one
     * whose future or flag is cancelled, makes the streaming loop stop.
     */
    private var taskHashMap: ConcurrentHashMap<String, RequestObject>? = null
    /**
     * Task id to chat user. Its distinct values are handed to the notification helper when a
     * notification is built.
     */
    private var taskUserHashMap: ConcurrentHashMap<String, String>? = null
    private var mBinder = MediaDownloadBinder()
    var apiCalls: ApiCalls? = null
    private lateinit var mNotificationManager: NotificationManager
    private lateinit var builder: NotificationCompat.Builder
    private lateinit var retryBuilder: NotificationCompat.Builder
    /**
     * Set on a configuration change, so onUnbind does not promote the service while the client is
     * only being recreated; bind and rebind clear it.
     */
    private var mChangingConfiguration: Boolean = false
    /**
     * Keeps the retry notification in place: startForegroundIfPendingTasks shows it again until
     * showNotification resets the flag.
     */
    private var isRetryShown = false
    /**
     * Time in milliseconds of the last network-triggered retry, used for the 1000 ms debounce in
     * handleNetworkStatusChange.
     */
    private var lastRetry: Long = 0
    /**
     * Pending download count. It rises once per new id in downloadMediaFile and falls in
     * cancelTask and broadcastDownloadResponse; zero counts as completed.
     */
    private var atomicInteger: AtomicInteger? = null
    /**
     * Chat user of the task executed last; it is only tested for blankness before the helper
     * attaches its intent action.
     */
    private var toUser: String? = null
    private var mExecutorService: ExecutorService? = null
    /**
     * Must be assigned before downloadMediaFile is called, because executeTask and the completion
     * paths dereference it with !!.
     */
    var mediaOperationsInterface: MediaOperationsInterface? = null

    /**
     * Runs the delayed flag reset and delayed resubmissions on the main thread; onDestroy removes
     * all of its pending callbacks.
     */
    internal val networkHandler = Handler(Looper.getMainLooper())
    /**
     * The getter runs on every access, so each launch gets a fresh Job on Dispatchers.Default;
     * downloadFile overrides the dispatcher with IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + Job()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // A fresh bind means the client is back, so the configuration-change flag is cleared.
        mChangingConfiguration = false
        return mBinder
    }

    /**
     * Binder exposing the instance of the MediaDownloadService
     */
    inner class MediaDownloadBinder : Binder() {
        /**
         * Returns the running service instance itself, so a client in the same process can call
         * its public methods directly.
         */
        val service: MediaDownloadService
            get() = this@MediaDownloadService
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mChangingConfiguration = true
    }

    override fun onCreate() {
        super.onCreate()
        // Process-wide ON_START and ON_STOP events drive the switch between foreground
        // notification and none.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        apiCalls = ChatManager.sdkComponent.exposeApiCalls()
        atomicInteger = AtomicInteger(0)
        taskHashMap = ConcurrentHashMap()
        taskUserHashMap = ConcurrentHashMap()
        deletedTasks = ConcurrentLinkedQueue()
        pausedTasks = ConcurrentLinkedQueue()
        // The pool holds one thread per available processor; each runnable only enqueues the
        // Retrofit call and returns.
        mExecutorService = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors()
        )
        mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, and a channel must exist before
        // startForeground can use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        observeNetworkListener()
    }

    /**
     * Observes the network status; on reconnection the paused downloads are retried,
     * on disconnection the retry notification is shown.
     */
    private fun observeNetworkListener() {
        val networkConnection = NetworkConnection(ChatManager.applicationContext)
        // Observation is tied to this service's lifecycle, so the callback stops when the service
        // is destroyed.
        networkConnection.observe(this) { isConnected ->
            networkReconnected = true
            // Clear the reconnection flag after the delay
            networkHandler.postDelayed(Runnable { networkReconnected = false }, 2000)
            handleNetworkStatusChange(isConnected)
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d(TAG, "onUnbind")
        // On a real unbind the service is promoted if downloads remain, so they continue after the
        // client leaves.
        if (!mChangingConfiguration) {
            startForegroundIfPendingTasks()
        }
        // Returning true makes the system call onRebind when a client binds again.
        return true
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        mChangingConfiguration = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The retry notification's PendingIntent lands here with ACTION_RETRY; start commands
        // without that extra only keep the service started.
        if (intent != null && intent.getBooleanExtra(ACTION_RETRY, false)) {
            if (AppUtils.isNetConnected(this)) {
                handleRetryClick()
            } else {
                CustomToast.show(this, getString(R.string.fly_error_msg_no_internet));
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Restarts the paused download tasks
     */
    private fun handleRetryClick() {
        // Removing entries while iterating is allowed because the queue's iterator is weakly
        // consistent. An id still in the map has its old future cancelled without interrupt and is
        // resubmitted under the same id; an id no longer mapped is just dropped.
        for (task in pausedTasks!!) {
            if (taskHashMap!!.containsKey(task)) {
                taskHashMap!![task]!!.future.cancel(false)
                // This resets the flag on the old RequestObject; executeTask then replaces the
                // entry with a new one whose flag starts false.
                taskHashMap!![task]!!.isCancelled = false
                val message = taskHashMap!![task]!!.message
                executeTask(message, task)
            }
            pausedTasks!!.remove(task)
        }
        startForegroundIfPendingTasks()
    }

    /**
     * Fired when the whole app process goes to the background, not just one activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Log.d(TAG, "onMoveToBackground")
        appInForeground = false
        startForegroundIfPendingTasks()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d(TAG, "onMoveToForeground")
        appInForeground = true
        // Passing true also removes the notification while the app is visible.
        stopForeground(true)
    }

    override fun onDestroy() {
        // shutdown stops new submissions but lets already queued runnables run.
        mExecutorService?.shutdown()
        networkHandler.removeCallbacksAndMessages(null)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        appInForeground = false
    }

    /**
     * Queues the media download of the message unless the task is already queued or deleted.
     */
    fun downloadMediaFile(message: Message, taskId: String) {
        // A duplicate or deleted id is ignored, so the counter rises once per id. Retries go
        // straight to executeTask and never increment it.
        if (!taskHashMap!!.containsKey(taskId) && !isTaskDeleted(taskId)) {
            atomicInteger!!.incrementAndGet()
            executeTask(message, taskId)
        }
    }

    /**
     * Starts the service and submits the download task to the executor.
     */
    private fun executeTask(message: Message, taskId: String) {
        val intent = Intent(applicationContext, MediaDownloadService::class.java)
        Log.d(TAG, "Is Service running in foreground? $appInForeground")
        // From API 26, a background app must use startForegroundService and then call
        // startForeground promptly, which showNotification does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appInForeground) {
            startForegroundService(intent)
            showNotification()
        } else {
            startService(intent)
        }
        val downloadRunnable = DownloadRunnable(message, taskId)
        // The runnable returns once the call is enqueued, so the future is usually already done.
        // Future.cancel on a done future leaves isCancelled false, which is why RequestObject
        // carries its own flag.
        val futureTask = mExecutorService!!.submit(downloadRunnable)
        val requestObject = RequestObject(futureTask, message, false)
        // On a retry, this replaces the previous entry for the same id.
        taskHashMap!![taskId] = requestObject
        taskUserHashMap!![taskId] = message.chatUser
        toUser = message.chatUser
        if (!appInForeground) {
            startForegroundIfPendingTasks()
        }
        // Called on every execution, including retries from handleRetryClick and onFailure.
        mediaOperationsInterface!!.mediaCompletionListener
            .onMediaBeginDownload(message)
    }

    private fun startForegroundIfPendingTasks() {
        // Nothing is shown when no task is pending. Otherwise the retry notification is chosen
        // when offline or already showing, and the progress notification in every other case.
        if (!isDownloadCompleted()) {
            if (!AppUtils.isNetConnected(applicationContext) || isRetryShown) {
                showRetryNotification()
            } else {
                showNotification()
            }
        }
    }

    /**
     * The id is queued as deleted first. Only a mapped task with a live future is cancelled,
     * uncounted and removed; its id then leaves deletedTasks too. An id that is unmapped, or whose
     * future is already cancelled, stays in deletedTasks, so a later downloadMediaFile with it is
     * ignored.
     */
    fun cancelTask(taskId: String) {
        Log.d(TAG, "cancelling media download task $taskId")
        deletedTasks!!.add(taskId)
        if (taskHashMap!!.containsKey(taskId)) {
            val future = taskHashMap!![taskId]!!.future
            if (!future.isCancelled) {
                future.cancel(true)
                taskHashMap!![taskId]!!.isCancelled = true
                atomicInteger!!.decrementAndGet()
                taskHashMap!!.remove(taskId)
                taskUserHashMap!!.remove(taskId)
                deletedTasks!!.remove(taskId)
                stopForegroundIfCompleted()
            }
        }
    }

    /**
     * Pauses the download task, or cancels it when its future is already cancelled.
     */
    fun pauseDownloadFiles(taskId: String?) {
        // A null or unknown id is ignored.
        if (taskId != null && taskHashMap!!.containsKey(taskId)) {
            LogMessage.d(TAG, "#chat#group#media pause media download task $taskId")
            val future = taskHashMap!![taskId]!!.future
            if (!future.isCancelled) {
                LogMessage.d(TAG, "#chat#group#media pause media download task added")
                // The id is queued before the cancel, so an onFailure racing with the pause sees
                // it and does not reschedule.
                pausedTasks!!.add(taskId)
                future.cancel(true)
                taskHashMap!![taskId]!!.isCancelled = true
            } else {
                LogMessage.d(
                    TAG,
                    "#chat#group#media pause media download task cancel called"
                )
                // When the future is already cancelled, a pause request falls through to
                // cancelTask.
                cancelTask(taskId)
            }
        }
    }

    /**
     * With nothing pending the service leaves the foreground and stops itself; otherwise the
     * notification is refreshed.
     */
    private fun stopForegroundIfCompleted() {
        if (isDownloadCompleted()) {
            this@MediaDownloadService.stopForeground(true)
            stopSelf()
        } else {
            updateNotification()
        }
    }

    private fun isTaskDeleted(task: String): Boolean {
        for (deletedTask in deletedTasks!!) {
            if (deletedTask == task) {
                return true
            }
        }
        return false
    }

    private fun isDownloadCompleted(): Boolean {
        // Either condition counts as done. For example, if the counter is still 1 but every map
        // entry was removed, there is nothing left to track.
        return atomicInteger!!.get() == 0 || taskHashMap!!.isEmpty()
    }

    private fun showRetryNotification() {
        // Set even while the app is visible, so the next background transition shows the retry
        // notification rather than progress.
        isRetryShown = true
        if (!appInForeground) {
            val intent = Intent(this, MediaDownloadService::class.java)
            intent.putExtra(ACTION_RETRY, true)
            // The PendingIntent targets this service with ACTION_RETRY set, which onStartCommand
            // turns into handleRetryClick.
            val actionIntent =
                PendingIntentHelper.getService(this, 0, intent)
            retryBuilder =
                NotificationCompat.Builder(
                    this,
                    NOTIFICATION_CHANNEL_ID
                ).addAction(
                    -1,
                    getString(R.string.fly_error_retry),
                    actionIntent
                )
                    .setContentText(getString(R.string.fly_error_msg_no_internet))
                    .setContentTitle(
                        applicationContext.getString(com.zalderio.flycommons.R.string.app_name)
                    )
                    .setSubText("Download failed.")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker(getString(R.string.fly_error_msg_no_internet))
                    .setWhen(System.currentTimeMillis())

            if (toUser != null && !toUser!!.isBlank()) {
                val mediaNotificationHelper = ChatManager.getMediaNotificationHelper()
                mediaNotificationHelper?.setMediaNotificationIntentAction(
                    retryBuilder,
                    taskUserHashMap!!.values.distinct()
                )
            }

            // This shares an id with the progress notification, so the two replace each other.
            startForeground(
                MEDIA_DOWNLOAD_FOREGROUND_NOTIFICATION_ID,
                retryBuilder.build()
            )
        }
    }

    private fun showNotification() {
        isRetryShown = false
        if (!appInForeground) {
            // With 3 pending tasks, the plural title is used and formatted with "3"; with 1, the
            // singular one.
            val downloadFilesCount = atomicInteger!!.get()
            val downloadProgressPercentage = downloadProgressPercentage
            var notificationText = getString(R.string.msg_downloading)
            var notificationTitle =
                String.format(getString(R.string.msg_downloading_file), downloadFilesCount.toString())
            if (downloadFilesCount > 1) {
                notificationTitle =
                    String.format(getString(R.string.msg_downloading_files), downloadFilesCount.toString())
            }
            // The percentage suffix appears only above 0, so before any bytes are counted the text
            // stays plain.
            if (downloadProgressPercentage > 0) {
                notificationText = "$notificationText ($downloadProgressPercentage%)"
            }
            builder =
                NotificationCompat
                    .Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentText(notificationText)
                    .setContentTitle(notificationTitle)
                    .setProgress(100, downloadProgressPercentage, false)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker(notificationText)
                    .setWhen(System.currentTimeMillis())

            if (toUser != null && !toUser!!.isBlank()) {
                val mediaNotificationHelper = ChatManager.getMediaNotificationHelper()
                mediaNotificationHelper?.setMediaNotificationIntentAction(
                    builder,
                    taskUserHashMap!!.values.distinct()
                )
            }

            startForeground(
                MEDIA_DOWNLOAD_FOREGROUND_NOTIFICATION_ID,
                builder.build()
            )
        }
    }

    private fun updateNotification() {
        if (!appInForeground) {
            // Called for every chunk written, so a background download keeps the notification
            // current.
            startForegroundIfPendingTasks()
        }
    }

    private val downloadProgressPercentage: Int
        get() {
            var totalBytes: Long = 0
            var currentBytes: Long = 0
            // Sums fileSize and dataTransferred over live tasks that are not deleted. For example,
            // 1,000,000 total bytes with 250,000 transferred gives 25.
            for ((taskId, requestObject) in taskHashMap!!) {
                if (requestObject != null && !requestObject.future.isCancelled && !isTaskDeleted(
                        taskId
                    )
                ) {
                    totalBytes += requestObject.message.getMessageDetail().media.fileSize.toInt()
                    currentBytes += requestObject.message.getMessageDetail().media.dataTransferred.toInt()
                }
            }
            // With no live bytes counted, 0 is returned and the division below is skipped.
            if (totalBytes == 0L) {
                return 0
            }
            return (currentBytes * 100 / totalBytes).toInt()
        }

    /**
     * Builds the folder path the media of the message is downloaded into.
     */
    private fun getDownloadDirectoryPath(message: Message): String {
        val messageType = message.msgBody.messageType
        // Result is external storage, then the media folder name, then a type folder and a sender
        // or receiver subfolder.
        val mediaRootPath =
            FilePathUtils.getExternalStorage().toString() + File.separator + ChatManager.getMediaFolderName() + File.separator
        return getFolderName(messageType, mediaRootPath, message)
    }

    /**
     * Returns the folder for the media type, or an empty string for unknown types.
     */
    private fun getFolderName(
        messageType: String,
        mediaRootPath: String,
        message: Message
    ): String {
        var folderName = ""
        // Example: a received image with gallery saving on gives root + "Image/" + the media
        // folder name + " Images". A sent video with it off gives root + "Video/.Sent". An unknown
        // type gives "".
        if (messageType.equals("image", ignoreCase = true)) {
            val mediaPath = getMediaPathForSenderOrReceiver(
                message.isSender,
                "Images"
            )
            folderName = mediaRootPath + "Image" + File.separator +
                mediaPath
        } else if (messageType.equals("audio", ignoreCase = true)) {
            val mediaPath = getMediaPathForSenderOrReceiver(
                message.isSender,
                "Audio"
            )
            folderName = mediaRootPath + "Audio" + File.separator + mediaPath
        } else if (messageType.equals("video", ignoreCase = true)) {
            val mediaPath = getMediaPathForSenderOrReceiver(
                message.isSender,
                "Videos"
            )
            folderName = mediaRootPath + "Video" + File.separator + mediaPath

        } else if (messageType.equals("file", ignoreCase = true)) {
            val mediaPath = getMediaPathForSenderOrReceiver(
                message.isSender,
                "Files"
            )
            folderName = mediaRootPath + "File" + File.separator + mediaPath
        }

        if (message.isSender) {
            // Only sent media gets the helper's .nomedia file in its folder.
            ConversationUtils.createDotNoMediaFile(folderName)
        }
        return folderName
    }

    /**
     * Sender folders are "Sent", and receiver folders are the media folder name, a space, then the
     * type label. A leading dot is added when gallery saving is off.
     */
    private fun getMediaPathForSenderOrReceiver(isSender: Boolean, receivedPath: String): String {
        val sentPath =
            if (isSender) "Sent"
            else ChatManager.getMediaFolderName()

        // A leading dot hides the folder from the gallery
        val folderPrefix = if (SettingsUtil().shouldSaveToGallery()) "" else "."
        return if (isSender) {
            "$folderPrefix$sentPath"
        } else "$folderPrefix$sentPath $receivedPath"
    }

    /**
     * Runs on a pool thread and only enqueues the request; both callbacks arrive later on
     * Retrofit's callback thread.
     */
    inner class DownloadRunnable(
        private val message: Message,
        private val taskId: String
    ) :
        Runnable {

        @SuppressLint("CheckResult")
        override fun run() {
            try {
                apiCalls!!.downloadMediaCall(message.msgBody.media.fileUrl)
                    .enqueue(object : Callback<ResponseBody> {

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                                // isSuccessful accepts any 2xx, but only 200 streams the body;
                                // other 2xx codes are reported as failure.
                                if (response.code() == 200) {
                                    // Streaming is moved off the callback thread onto the IO
                                    // dispatcher.
                                    launch(Dispatchers.IO) {
                                        downloadFile(
                                            taskId,
                                            response.body(), message
                                        )
                                    }
                                } else {
                                    // An empty response string signals failure.
                                    // broadcastDownloadResponse keeps the task without
                                    // broadcasting when the device is offline.
                                    broadcastDownloadResponse(taskId, "")
                                }
                            } else {
                                LogMessage.e(
                                    TAG,
                                    "media download onResponse: " + response.code()
                                )
                                broadcastDownloadResponse(taskId, "")
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Check to postpone the network task only when the download is not paused and the
                            // server is not responding with network being present
                            if (!pausedTasks!!.contains(taskId) && taskHashMap!!.containsKey(taskId) && AppUtils.isNetConnected(applicationContext)) {
                                if (networkReconnected) {
                                    // A resubmission goes through executeTask without touching the
                                    // counter. The delayed one runs only if the id is still mapped
                                    // when it fires.
                                    executeTask(message, taskId)
                                } else {
                                    networkHandler.postDelayed(
                                        Runnable { if (taskHashMap!!.containsKey(taskId)) executeTask(message, taskId) },
                                        2000
                                    )
                                }
                            }
                        }
                    })
            } catch (e: Exception) {
                // Exceptions while building or enqueueing the call are reported as a failed
                // download.
                e.printStackTrace()
                broadcastDownloadResponse(taskId, "")
            }
        }
    }

    /**
     * fileName is the task id, used both as map key and as the file name in the folder. Returns
     * the saved path, or "" on cancellation, null body or error.
     */
    private fun downloadFile(fileName: String, responseBody: ResponseBody?, message: Message): String {
        Log.d(TAG, "file$fileName")
        // Bails out before creating any file if the task is unmapped, paused or cancelled.
        if (!taskHashMap!!.containsKey(fileName) || taskHashMap!![fileName]!!.future.isCancelled
            || taskHashMap!![fileName]!!.isCancelled
        ) {
            return ""
        }
        // fileSize is passed as the total in every progress callback.
        val fileSize = message.msgBody.media.fileSize.toFloat()

        val folderName = getDownloadDirectoryPath(message)
        Log.d(TAG, "downloadFile if")
        val mediaFile = createFile(folderName, fileName)
        return try {
            responseBody?.byteStream()?.use { inputStream ->
                FileOutputStream(mediaFile.absolutePath).use { outputStream ->
                    val fileReader = ByteArray(8192)
                    var bytesRead: Int
                    while (inputStream.read(fileReader).also { bytesRead = it } != -1) {
                        Log.e(TAG, "saveFile: $bytesRead")
                        updateNotification()
                        outputStream.write(fileReader, 0, bytesRead)

                        // Cancellation is checked after each written chunk. The partial file is
                        // deleted and exception 801 goes to the catch below, where
                        // handleDownloadError skips reporting because the task counts as
                        // cancelled.
                        if (isDownloadCancelled(fileName)) {
                            outputStream.flush()
                            mediaFile.delete()
                            throw FlyException("Media download cancelled", 801)
                        }
                        // bytesRead is the size of this chunk, not a running total.
                        mediaOperationsInterface!!.mediaCompletionListener
                            .onMediaDownloadProgressChanged(
                                message,
                                bytesRead,
                                fileSize.toInt()
                            )
                    }
                    // Short-circuit order: the save step runs only when the download is still
                    // live. A true result from it means decryption failed or the task was
                    // cancelled; on success, saveFile has already broadcast the path.
                    if (isDownloadCancelled(fileName) || checkAndSaveFile(message, fileName, mediaFile)) {
                        outputStream.flush()
                        mediaFile.delete()
                        broadcastDownloadResponse(fileName, "")
                        throw FlyException("Media download cancelled", 801)
                    }
                    outputStream.flush()
                    mediaFile.absolutePath
                }
            } ?: ""
        } catch (e: Exception) {
            handleDownloadError(fileName, mediaFile, message, e)
            ""
        }
    }

    private fun checkAndSaveFile(message: Message, fileName: String, mediaFile: File): Boolean {
        val messageDetail = message.getMessageDetail()

        val fileKey = messageDetail.media.fileKey

        // A non-blank fileKey marks the payload as encrypted, so it is decrypted before saving.
        return if (!fileKey.isNullOrBlank()) {
            decryptAndSaveFile(message, fileName, mediaFile)
        } else {
            saveFile(message, fileName, mediaFile)
        }
    }

    private fun decryptAndSaveFile(message: Message, fileName: String, mediaFile: File): Boolean {
        try {
            val decryption = FileCryptLib()
            // The whole file is read into memory, sized by its length converted to Int.
            val inData = ByteArray(mediaFile.length().toInt())
            FileInputStream(mediaFile).use { inputStream -> inputStream.read(inData) }
            val messageDetail = message.getMessageDetail()
            // Key from FileCryptLib.getSHA256 over the message file key with argument 32, and IV
            // from the "i_vector" preference; the file is decrypted in place before the normal
            // save.
            val encryptionKey =
                decryption.getSHA256(messageDetail.media.fileKey!!, 32)
            val encryptedFileData = Prefs.getString("i_vector")
            val outData = decryption.decryptFile(inData, encryptionKey, encryptedFileData)
            FileOutputStream(mediaFile).use { outputStream -> outputStream.write(outData) }
            return saveFile(message, fileName, mediaFile)
        } catch (e: Exception) {
            LogMessage.e(TAG, "#chat#group#media exception occurred on decryption: $e")
            // Any decryption error returns true, which downloadFile treats like a cancellation: it
            // deletes the file and sends an empty broadcast.
            return true
        }
    }

    /**
     * The Boolean is inverted: false means saved and reported, true means the task was cancelled
     * before saving.
     */
    private fun saveFile(message: Message, fileName: String, mediaFile: File): Boolean {
        if (!isDownloadCancelled(fileName)) {
            val paths = arrayOf<String>(mediaFile.absolutePath)
            // The scan lets the file be indexed by the media store.
            MediaScannerConnection.scanFile(applicationContext, paths, null, null)
            message.getMessageDetail().media.localPath = mediaFile.absolutePath
            mediaOperationsInterface!!.mediaCompletionListener
                .onMediaOperationCompleted(message, message.getMessageDetail(), 4)
            broadcastDownloadResponse(fileName, mediaFile.absolutePath)
            return false
        }
        return true
    }

    private fun handleDownloadError(
        fileName: String,
        mediaFile: File,
        message: Message,
        e: Exception
    ) {
        // No failure is reported for a task that is cancelled, paused or no longer mapped.
        if (!isDownloadCancelled(fileName)) {
            mediaFile.delete()
            mediaOperationsInterface!!.mediaCompletionListener
                .onMediaOperationCompleted(message, message.getMessageDetail(), 5)
        }
        Log.e("saveFile", e.toString())
    }

    private fun isDownloadCancelled(fileName: String): Boolean {
        // True when the task is unmapped, its future is cancelled, or its own flag is set.
        return (!taskHashMap!!.containsKey(fileName) || taskHashMap!![fileName]!!.future.isCancelled) || taskHashMap!![fileName]!!.isCancelled
    }

    internal fun broadcastDownloadResponse(taskId: String, response: String) {
        // Failures while offline return before anything else, keeping the task mapped and counted
        // so a later retry can resubmit it.
        if (response == "" && !AppUtils.isNetConnected(applicationContext)) {
            return
        }
        if (!taskHashMap!!.containsKey(taskId) || taskHashMap!![taskId]!!.future.isCancelled) {
            return
        }
        // A deleted task leaves the maps without a broadcast and without decrementing the counter.
        if (isTaskDeleted(taskId)) {
            taskHashMap!!.remove(taskId)
            taskUserHashMap!!.remove(taskId)
            return
        }
        taskHashMap!!.remove(taskId)
        taskUserHashMap!!.remove(taskId)
        Log.d(TAG, "Broadcast response: $taskId $response")
        val intent = Intent(ACTION_DOWNLOAD_BROADCAST)
        intent.putExtra(DOWNLOAD_DATA_EXTRA, response)
        intent.putExtra(DOWNLOAD_ID_DATA_EXTRA, taskId)
        // Local broadcast carrying the saved path, or "" on failure, plus the task id.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        atomicInteger!!.decrementAndGet()
        // Stops the service once the last pending download has been reported.
        stopForegroundIfCompleted()
    }

    internal fun handleNetworkStatusChange(isNetworkAvailable: Boolean) {
        // Reacts only while downloads are pending.
        if (!isDownloadCompleted()) {
            if (isNetworkAvailable) {
                // Example: two connect events 600 ms apart; the second is skipped.
                if (System.currentTimeMillis() - lastRetry > 1000) { //Debounce
                    lastRetry = System.currentTimeMillis()
                    Log.d(TAG, "network connected retry uploads")
                    // showNotification clears isRetryShown first, so the
                    // startForegroundIfPendingTasks inside handleRetryClick picks the progress
                    // notification.
                    showNotification()
                    handleRetryClick()
                }
            } else {
                showRetryNotification()
            }
        }
    }

    /**
     * Holds the future, the message and a separate cancelled flag, which pause and cancel set
     * because cancelling a finished future leaves it uncancelled.
     */
    inner class RequestObject(
        var future: Future<*>,
        var message: Message,
        var isCancelled: Boolean
    )

    /**
     * Only ensures the parent directories exist; the file itself is created when downloadFile
     * opens its output stream.
     */
    private fun createFile(folderName: String, fileName: String): File {
        val mediaFile = File(folderName, fileName)
        val directory = mediaFile.parentFile
        if (directory != null && !directory.exists()) {
            directory.mkdirs()
            if (directory.name == "Sent") {
                File(folderName, ".nomedia")
            }
        }
        return mediaFile
    }

    companion object {

        /**
         * A [String] intent extra key flagging a retry request from the notification.
         */
        const val ACTION_RETRY = "com.talvotra.media_download_service.retry"

        /**
         * A [String] value used to broadcast the media download service.
         */
        const val ACTION_DOWNLOAD_BROADCAST = "com.talvotra.broadcast.media_download_service"

        /**
         * A [String] broadcast extra key carrying the downloaded file path, or empty on failure.
         */
        const val DOWNLOAD_DATA_EXTRA =
            "com.talvotra.media_download__service_data_extra"

        /**
         * A [String] broadcast extra key carrying the id of the download task.
         */
        const val DOWNLOAD_ID_DATA_EXTRA = "com.talvotra.ID_media_download_service_data_extra"

        /**
         * A [String] value used to get the media download notification channel id.
         */
        private const val NOTIFICATION_CHANNEL_ID =
            "com.talvotra.MediaDownload_NotificationChannelID"

        /**
         * A [String] value used to get the media download notification channel name.
         */
        private const val NOTIFICATION_CHANNEL_NAME =
            "com.talvotra.MediaDownload_NotificationChannel"

        /**
         * A [Int] value used to display the media download notification id.
         */
        private const val MEDIA_DOWNLOAD_FOREGROUND_NOTIFICATION_ID = 7001

        /**
         * A [String] value used to display the tag details in logs.
         */
        private const val TAG = "MediaDownloadService"
    }
}
