/*
 * Syncs the phone's contacts with a server from an Android service and reports progress through
 * FlyCore.contactSyncState. A start builds the request with FlyComposer on a background coroutine,
 * then startContactSync sends it through FlyNetwork. On success the service stops; on failure it
 * shows a retry notification. Process lifecycle callbacks set the shared appInForeground flag,
 * which decides whether the service is promoted to foreground with a progress or retry
 * notification. A network observer and the isContactSyncFailed flag together trigger a retry when
 * connectivity returns, reusing the cached requestData when one exists.
 */
package com.talvotra.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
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

import com.zalderio.flycommons.PendingIntentHelper
import com.zalderio.flycommons.Result
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.talvotra.AppUtils
import com.talvotra.R
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyComposer
import com.talvotra.api.FlyCore
import com.talvotra.api.network.FlyNetwork
import com.talvotra.utils.NetworkConnection
import com.talvotra.views.CustomToast


import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Service to sync mobile contact wth server
 */
class ContactSyncService : LifecycleService(), LifecycleObserver, CoroutineScope {

    private val binder = ContactSyncBinder()
    /**
     * Last built request, kept so a retry can resend it without rebuilding. Null means a retry
     * must build it again, and every fresh start resets it to null.
     */
    private var requestData: ContactSyncRequest? = null
    /**
     * Kept from the last fresh start so retries pass the same value to the request builder and the
     * network call.
     */
    private var isFirstTime = false
    /**
     * Set on a configuration change and cleared on bind or rebind, so onUnbind skips the
     * foreground promotion while it is set.
     */
    private var mChangingConfiguration = false
    /**
     * Set when an attempt fails or the network is lost, and cleared when a new attempt begins. The
     * background transition and the network observer read it to decide whether to retry.
     */
    private var isContactSyncFailed = false
    lateinit var mNotificationManager: NotificationManager
    private lateinit var retryBuilder: NotificationCompat.Builder
    lateinit var builder: NotificationCompat.Builder

    companion object {
        //TAG of service's usage
        const val TAG = "ContactSyncService"

        // The identifier for the notification displayed for the foreground service.
        const val NOTIFICATION_ID: Int = 8001
        const val RETRY_NOTIFICATION_ID: Int = 8002

        // Intent extras used when starting the service
        const val ACTION_RETRY = "com.talvotra.contactsync.retry"
        const val EXTRA_IS_FIRST_TIME = "is_first_time"

        const val CHANNEL_NAME = "Contact operations"
        const val CHANNEL_ID = "Sync Contact"

        /**
         * Process-wide and shared by every instance. It starts as true, and the process lifecycle
         * callbacks below update it.
         */
        var appInForeground = true

        /**
         * On Android O and later an app in the background must use startForegroundService.
         * showNotification then calls startForeground, because appInForeground is false.
         */
        fun start(isFirstTime: Boolean) {
                val intent = Intent(ChatManager.applicationContext, ContactSyncService::class.java)
                intent.putExtra(EXTRA_IS_FIRST_TIME, isFirstTime)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appInForeground) {
                    ContextCompat.startForegroundService(ChatManager.applicationContext, intent)
                } else {
                    ChatManager.applicationContext.startService(intent)
                }
        }

        fun stop() {
            val intent = Intent(ChatManager.applicationContext, ContactSyncService::class.java)
            ChatManager.applicationContext.stopService(intent)
        }
    }

    //Service's Binder declaration
    inner class ContactSyncBinder : Binder() {
        val service: ContactSyncService
            get() = this@ContactSyncService
    }

    //The Service's Lifecycle methods


    override fun onCreate() {
        super.onCreate()
        // Observes the whole app's process lifecycle, not this service's, so the ON_START and
        // ON_STOP handlers follow the app moving between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist on O and later before notifications with CHANNEL_ID can be
            // posted.
            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // The service is the LifecycleOwner here, so the connectivity observation ends when the
        // service is destroyed.
        observeNetworkListener()
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Every coroutine launched from this scope, including the Main-dispatched ones, is a child
        // of job, so this cancels any sync still in flight.
        job.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // A client has bound again, so the next unbind should be treated as a real departure.
        mChangingConfiguration = false
        return binder
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        mChangingConfiguration = false
    }

    /**
     * overriding the onstartcommand method to perform the functionality in the service
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            // The retry action from the notification arrives here. When offline it only shows a
            // toast and leaves the sync state unchanged.
            if (it.getBooleanExtra(ACTION_RETRY, false)) {
                if (AppUtils.isNetConnected(this)) {
                    showNotification()
                    handleRetrySync()
                } else {
                    CustomToast.show(this, getString(R.string.fly_error_msg_no_internet))
                }
            } else {
                // Fresh start: the cached request is dropped so new contact data is collected.
                isFirstTime = it.getBooleanExtra(EXTRA_IS_FIRST_TIME, false)
                requestData = null
                showNotification()
                // LiveData.setValue must be called on the main thread, hence the Main dispatcher.
                // Elsewhere postValue is used from background threads.
                launch(Dispatchers.Main){
                    FlyCore.contactSyncState.setValue(Result.InProgress)
                }
                // The request is built off the main thread on Dispatchers.Default.
                launch(coroutineContext) {
                    prepareContactSyncData(isFirstTime)
                }
            }
        }
        // The system does not recreate the service after killing it. A later start must come from
        // start().
        return Service.START_NOT_STICKY
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mChangingConfiguration = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // An unbind that is not caused by a configuration change promotes the service to
        // foreground when online. Returning true makes the system call onRebind on a later bind.
        if (!mChangingConfiguration) {
            startForegroundTasks()
        }
        return true
    }

    private val job = Job()

    /**
     * All launches share one Job, which is cancelled when the service is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * A retry resends the cached request if one exists; otherwise it rebuilds the request exactly
     * as a fresh start does.
     */
    internal fun handleRetrySync() {
        if (requestData != null) {
            startContactSync(requestData!!, isFirstTime)
        }
        else {
            launch(Dispatchers.Main){
                FlyCore.contactSyncState.setValue(Result.InProgress)
            }
            launch(coroutineContext) {
                prepareContactSyncData(isFirstTime)
            }
        }
    }

    private fun startForegroundTasks() {
        if (AppUtils.isNetConnected(applicationContext)) {
            showNotification()
        }
    }

    /**
     * Method to display the progress
     */
    internal fun showNotification() {
        // While the app is in the foreground no notification is posted and the service is not
        // promoted.
        if (!appInForeground) {
            builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(applicationContext.getString(com.zalderio.flycommons.R.string.app_name))
                .setContentText("Phone contact sync in progress")
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
            startForeground(NOTIFICATION_ID, builder.build())
        }

    }
    internal fun showRetryNotification() {
        // The error state is published whether or not the app is in the foreground.
        launch(Dispatchers.Main){
            FlyCore.contactSyncState.setValue(Result.Error(FlyException("Network Error", 805)))
        }
        if (!appInForeground) {
            // The notification's Retry action delivers this intent, whose ACTION_RETRY extra sends
            // onStartCommand down its retry branch.
            val retryIntent = Intent(this, ContactSyncService::class.java)
            retryIntent.putExtra(ACTION_RETRY, true)
            val pendingRetryIntent =
                PendingIntentHelper.getService(this, 0, retryIntent)
            retryBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .addAction(-1,"Retry",pendingRetryIntent)
                .setContentTitle(applicationContext.getString(com.zalderio.flycommons.R.string.app_name))
                .setContentText(getString(R.string.fly_error_msg_no_internet))
                .setSubText("Contact Sync failed.")
                .setAutoCancel(false)
                .setTicker(getString(R.string.fly_error_msg_no_internet))
                .setWhen(System.currentTimeMillis())
            // Uses NOTIFICATION_ID, so the retry notification replaces the progress notification.
            startForeground(NOTIFICATION_ID, retryBuilder.build())
        }
    }

    /**
     * Method to call the api to update contact to server and sync back the server response
     *
     * @param requestData - mobile contacts data to updated in server
     */
    private fun startContactSync(requestData: ContactSyncRequest, isFirstTime: Boolean) {
        // An empty request ends the sync as done and stops the service without a network call.
        if (requestData.addContacts.isEmpty() && requestData.deleteContacts.isEmpty()
            && requestData.forceDelete == false) {
            mNotificationManager.cancel(NOTIFICATION_ID)
            stopContactService()
            // postValue is used because this can run on the Default dispatcher. For example, empty
            // add and delete lists with forceDelete false succeed here with no network call, but
            // forceDelete true still sends the request.
            FlyCore.contactSyncState.postValue(Result.Success(true))
            return
        }
        // When offline the attempt counts as failed. The network observer retries it once
        // connectivity returns.
        if (AppUtils.isNetConnected(this)) {
            launch(Dispatchers.Main){
                FlyCore.contactSyncState.setValue(Result.InProgress)
            }
            isContactSyncFailed = false
            // The state LiveData is handed to the network call, and the callback's isSuccess
            // decides between stopping the service and showing the retry notification.
            FlyNetwork.contactSync(requestData, isFirstTime, FlyCore.contactSyncState) { isSuccess, _, data ->
                Timber.d("ContactSyncService: contactSync result $data")
                ChatEventsManager.profileEventsListener?.onContactSyncComplete(isSuccess)
                if (isSuccess) {
                    mNotificationManager.cancel(NOTIFICATION_ID)
                    stopContactService()
                } else {
                    isContactSyncFailed = true
                    showRetryNotification()
                }
            }
        } else {
            isContactSyncFailed = true
            showRetryNotification()
        }

    }

    /**
     * Stopping the foreground service
     */
    private fun stopContactService() {
        // Passing true also removes the foreground notification before the service stops itself.
        stopForeground(true)
        stopSelf()
    }

    /**
     * Marks the app as not in foreground once it is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        appInForeground = false
    }

    /**
     * When the app goes to background: shows the retry or progress notification,
     * or stops the service if no sync is in progress
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // Checks run in order. A failed sync shows the retry notification. If no sync is in
        // progress, the service stops. Otherwise the progress notification keeps the service
        // running in the background.
        appInForeground = false
        if (isContactSyncFailed) {
            showRetryNotification()
        } else if(FlyCore.contactSyncState.value != Result.InProgress){
            stopContactService()
        }
        else{
            showNotification()
        }
    }

    /**
     * To leave the foreground state upon app comes to foreground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        appInForeground = true
        // Leaves the foreground state and removes its notification. The service keeps running as a
        // started service.
        stopForeground(true)
    }

    private fun observeNetworkListener() {
        val networkConnection = NetworkConnection(ChatManager.applicationContext)
        // Regaining connectivity retries only after a failure. Losing it marks the sync failed and
        // publishes the error state, whatever the current state.
        networkConnection.observe(this) { isConnected ->
            if (isConnected) {
                if (isContactSyncFailed) {
                    showNotification()
                    handleRetrySync()

                }
            } else {
                isContactSyncFailed = true
                showRetryNotification()
            }
        }
    }

    /**
     * The failure flag is cleared before building. If the builder returns null, no request is
     * sent.
     */
    private suspend fun prepareContactSyncData(isFirstTime: Boolean){
        isContactSyncFailed = false
        requestData = FlyComposer.buildMobileContactSyncRequestData(isFirstTime)
        Timber.d("ContactSyncService: requestData: $requestData")
        requestData?.let { data -> startContactSync(data, isFirstTime) }
    }
}
