/*
 * Runs as a foreground service that marks a chat's pending incoming messages as seen, with one
 * coroutine per jid on an IO scope. Each start command shows a progress notification under a
 * random id, cancels any earlier job for the same jid and launches updateMessageSeenStatus.
 * jobsByJid and activeJobCount are shared by all jobs. The service stops itself once no job is
 * counted or registered.
 */
package com.talvotra.api

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.talvotra.api.ChatEventsManager
import app.chat.ChatMessageHelper
import app.chat.getMessageKey
import app.roster.MessageManager
import app.roster.MessageStore
import app.roster.RosterManager
import app.roster.SyncStateManager
import app.tasks.CommonUtils
import com.zalderio.flycommons.LogMessage
import app.xmpp.XmppConnections
import com.zalderio.flycommons.CryptUtils
import com.zalderio.flycommons.JidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/**
 * MarkReadService is responsible to mark as read messages concurrently
 */
class MarkReadService : Service() {
    private lateinit var mNotificationManager: NotificationManager
    private lateinit var builder: NotificationCompat.Builder
    /**
     * SupervisorJob keeps one failing jid job from cancelling the others; onDestroy cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val messageStore by lazy { MessageStore }
    /**
     * Counts jobs from the start to the end of updateMessageSeenStatus; it is read together with
     * jobsByJid to decide when to stop.
     */
    private val activeJobCount = AtomicInteger(0) // Thread-safe counter for active jobs
    /**
     * Maps each jid to its running job; it is guarded by synchronizing on the map itself, because
     * start commands and finishing jobs touch it from different threads.
     */
    private val jobsByJid: HashMap<String, Job> = hashMapOf()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)



        // Notification channels exist only from Android O; the builder in onStartCommand uses this
        // channel id, so the two strings must match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(NotificationChannel("Mark read", "Mark read", NotificationManager.IMPORTANCE_LOW))
        }
    }


    override fun onDestroy() {
        LogMessage.i(TAG, "MarkUnread - Service destroyed")
        scope.cancel(CancellationException("service destroyed"))
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A start intent without the jid extra throws here.
        val jid = intent.getStringExtra(JID)!!
        LogMessage.i(TAG, "MarkUnread - onStartCommand ->  mark read for jid :$jid")

        //Create a new notification with random id
        val notificationId = Random.nextInt(100, Int.MAX_VALUE)


        LogMessage.d(TAG, "MarkUnread - showNotification: $notificationId jid : $jid")


        //Build a notification progress
        val notificationBuilder = (NotificationCompat.Builder(this, "Mark read")).apply {
            setContentTitle("Mark as read for ${RosterManager.findRoster(jid)?.vcard?.nickName ?: CryptUtils.stripDomain(jid)}")
            setContentText("In progress")
            setProgress(100, 0, false)
            setAutoCancel(false)
        }
        // Stored in the shared field that updateMessageSeenStatus writes to; a later start command
        // replaces it, so running jobs then post through the newest builder under their own
        // notification ids.
        builder = notificationBuilder

        // Display a notification and start foreground service
        val notification = notificationBuilder.build()
        // Android R and later get the remote-messaging foreground type; earlier versions pass 0.
        startForeground(notificationId, notification, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING else DEFAULT_FLAG)


        // Cancelling the old job and storing the new one under one lock keeps the map holding
        // exactly one job per jid.
        synchronized(jobsByJid) {
            //Cancel previous markread coroutine
            if (jobsByJid.containsKey(jid)) {
                LogMessage.i(TAG, "MarkUnread - onStartCommand ->  cancelling mark read for jid :$jid")
                jobsByJid[jid]!!.cancel("task updated")
            }

            //Create a coroutine to update unseen messages async
            jobsByJid[jid] = scope.launch {
                updateMessageSeenStatus(jid, notificationId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Handles one jid: marks each pending message as seen in the store and sets its status to "S",
     * then clears sync state, deregisters itself and cancels its notification. Cancellation is
     * checked before each message, so a cancelled job only logs for the messages that remain.
     */
    private suspend fun updateMessageSeenStatus(jid: String, notificationId: Int) {
        LogMessage.i(TAG, "MarkUnread - updateMessageSeenStatus jid: $jid is working in thread ${Thread.currentThread().name}")
        var percent = DEFAULT_FLAG
        activeJobCount.getAndIncrement()
        val pendingMessages = MessageManager.listPendingIncomingMessages(jid)
        val totalSize = pendingMessages.size
        if (pendingMessages.isNotEmpty()) {
            pendingMessages.forEachIndexed { index, message ->
                if (currentCoroutineContext().isActive) {
                    messageStore.updateSeenStatus(message)
                    MessageManager.updateMessageStatus(message.mid, "S")

                    // Sent only when both the device network and the XMPP connection are up; group
                    // chats pass the chat user with its mix domain stripped, and other chats pass
                    // an empty string.
                    if (CommonUtils.isNetworkConnected(application) && XmppConnections.isConnected())
                        XmppConnections.manager.sendBlockedUser(message.mid, getMessageKey(message), if ("groupchat" == message.chatType) JidUtils.stripMixDomain(message.chatUser) else "")

                    //Calculate progress in percent
                    percent = (index * 100) / totalSize
                    LogMessage.v(TAG, "MarkUnread - updateNotification: $notificationId jid: $jid ")
                    // percent uses the index before the current message is counted, so with 4
                    // messages the bar shows 0, 25, 50 and 75; totalSize cannot be zero here
                    // because the list is non-empty.
                    try {
                        builder.apply {
                            setContentTitle("Mark as read for ${RosterManager.findRoster(jid)?.vcard?.nickName ?: CryptUtils.stripDomain(jid)}")
                            setOngoing(true)
                            setContentInfo("$percent%")
                            setProgress(100, percent, false)
                            mNotificationManager.notify(notificationId, build())
                        }
                    } catch (e: Exception) {
                        LogMessage.e(TAG, "MarkUnread - Error...Notification:" + e.message)
                    }
                    LogMessage.v(TAG, "MarkUnread - updateMessageSeenStatus - messages remaining : ${totalSize - index} percent: $percent in thread ${Thread.currentThread().name}")
                } else {
                    LogMessage.v(TAG, "MarkUnread - updateMessageSeenStatus cancelled in thread ${Thread.currentThread().name}")
                }
            }

            // When no unread chats remain, notification 123 is cancelled; otherwise the listener,
            // if set, refreshes that chat's notification.
            if (ChatMessageHelper.getUnreadChatCount() == DEFAULT_FLAG) {
                mNotificationManager.cancel(123)
            } else {
                ChatEventsManager.listener?.showOrUpdateOrCancelNotification(jid)
            }
            LogMessage.i(TAG, "MarkUnread - updateMessageSeenStatus jid: $jid is completed: ${currentCoroutineContext().isActive} in ${Thread.currentThread().name}")
        } else LogMessage.i(TAG, "MarkUnread - updateMessageSeenStatus - unseen messages not found for jid: $jid is working in thread ${Thread.currentThread().name}")

        //Clear here
        SyncStateManager.clear(jid)
        // Removes the map entry only if it still belongs to this job, so a replacement job started
        // for the same jid stays registered.
        val ownJob = currentCoroutineContext()[Job]
        synchronized(jobsByJid) { if (jobsByJid[jid] === ownJob) jobsByJid.remove(jid) }
        mNotificationManager.cancel(notificationId)
        LogMessage.i(TAG, "MarkUnread - Cancel Notification: $notificationId jid: $jid")
        activeJobCount.getAndDecrement()
        // Both checks are needed: a replacement job can be registered before it increments the
        // counter, and it is counted until just after its entry is removed.
        if (activeJobCount.get() == 0 && synchronized(jobsByJid) { jobsByJid.isEmpty() }) {
            stopSelf()
        }
    }
    companion object {
        private const val TAG = "MarkReadService"
        private const val JID = "jid"
        private const val DEFAULT_FLAG = 0
    }
}
