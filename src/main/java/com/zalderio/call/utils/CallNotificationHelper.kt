/*
 * Builds the Android notifications shown around a call, and the channels they are posted to. On
 * Android O and above, createNotificationChannels has to run first, because each builder names one
 * of the two channel ids it registers. The low-importance channel carries the validation notice,
 * and the high-importance channel carries both incoming and ongoing call notifications. Title,
 * icon and text come from GroupCallUtils state and the call type string. Tapping opens the call
 * activity with room, group and user extras, and the action buttons send an action string to
 * WebRtcCallService. Three fixed ids let callers post, replace and cancel each kind of
 * notification.
 */
package com.zalderio.call.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.zalderio.flycommons.PendingIntentHelper
import com.zalderio.flycommons.TAG
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.R
import com.zalderio.webrtc.WebRtcCallService
import com.zalderio.webrtc.api.CallManager

import kotlin.jvm.JvmStatic

object CallNotificationHelper {

    /**
     * Recomputed on every read. A one-to-one call with an empty group id shows the other party's
     * display name. Otherwise a non-blank group id shows the group's display name, and if neither
     * applies, the call users' names are shown as a string. A group id made only of spaces is
     * neither empty nor non-blank, so it reaches the last branch.
     */
    @JvmStatic
    val notificationMessage: String
        get() {
            return if (GroupCallUtils.isOneToOneCall() && GroupCallUtils.getGroupId().isEmpty()) {
                CallManager.getCallHelper().getDisplayName(GroupCallUtils.getEndCallerJid())
            } else if (GroupCallUtils.getGroupId().isNotBlank()) {
                CallManager.getCallHelper().getDisplayName(GroupCallUtils.getGroupId())
            } else {
                GroupCallUtils.getCallUsersName(GroupCallUtils.getCallUsersList()).toString()
            }
        }

    /**
     * Does nothing below Android O, where channels do not exist. Calling it again with the same
     * ids does not add duplicate channels.
     */
    fun createNotificationChannels(mNotificationManager: NotificationManager) {
        // create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val androidChannel = getNotification()
            val callNotificationChannel = getCallNotification()
            mNotificationManager.createNotificationChannels(
                listOf(
                    androidChannel,
                    callNotificationChannel
                )
            )
        }
    }

    // Channel used while an incoming call is being validated
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotification(): NotificationChannel =
        NotificationChannel(CALL_VALIDATION_CHANNEL_ID, "Call validation", NotificationManager.IMPORTANCE_LOW)

    // Channel used for incoming and ongoing calls
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getCallNotification(): NotificationChannel =
        NotificationChannel(INCOMING_CALL_CHANNEL_ID, "Calls", NotificationManager.IMPORTANCE_HIGH)

    /**
     * The title joins the incoming string, the group string (only for calls that are not
     * one-to-one), the raw callType and the call string. Only the callType "audio" selects the
     * voice icon, and every other value selects the video icon. The text is always the connecting
     * string, and no content intent or actions are attached.
     */
    fun getCallValidationNotification(context: Context, callType: String): Notification {
        val title: String = if (GroupCallUtils.isOneToOneCall()) {
            context.getString(R.string.fly_info_incoming) + callType + context.getString(
                R.string.fly_info_call
            )
        } else {
            context.getString(R.string.fly_info_incoming) + context.getString(R.string.fly_info_group) + callType + context.getString(
                R.string.fly_info_call
            )
        }

        val smallIcon: Int = if (callType == "audio") {
            R.drawable.ic_call_log_voice_call
        } else {
            R.drawable.ic_call_log_video_call
        }

        val text = context.getString(R.string.fly_connecting)
        val notificationBuilder = NotificationCompat.Builder(context, CALL_VALIDATION_CHANNEL_ID)
                .setContentText(text).setContentTitle(title).setOngoing(true)
                .setOnlyAlertOnce(true).setAutoCancel(true).setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(smallIcon).setWhen(System.currentTimeMillis())
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.fly_call_notification_color))
        return notificationBuilder.build()
    }

    /**
     * When isFullScreenIntent is true, the pending intent that opens the call activity is also set
     * as the full-screen intent. Otherwise it serves only as the tap action.
     */
    fun getIncomingCallNotification(context: Context, callType: String?, isFullScreenIntent: Boolean, callUsers: ArrayList<String>): Notification {
        Logger.i(TAG, "getIncomingCallNotification")
        val title: String
        val smallIcon: Int
        val builderTitle = StringBuilder()
        val acceptIntent: PendingIntent
        val declineIntent: PendingIntent
        val intent = Intent(context, CallManager.getCallActivityClass())
        val fullScreenPendingIntent: PendingIntent
        builderTitle.setLength(0)

        title = if (GroupCallUtils.isOneToOneCall()) {
            builderTitle.append(context.getString(R.string.fly_info_incoming))
                    .append(callType)
                    .append(context.getString(R.string.fly_info_call)).toString()
        } else {
            builderTitle.append(context.getString(R.string.fly_info_incoming))
                    .append(context.getString(R.string.fly_info_group))
                    .append(callType)
                    .append(context.getString(R.string.fly_info_call)).toString()
        }
        // A null callType is not "audio", so it gets the video icon. In the title above,
        // StringBuilder appends a null callType as the text "null".
        smallIcon = if (callType == "audio") {
            R.drawable.ic_call_log_voice_call
        } else {
            R.drawable.ic_call_log_video_call
        }

        val notificationBuilder = NotificationCompat.Builder(context, INCOMING_CALL_CHANNEL_ID)
                .setContentTitle(title).setContentText(
                        CallManager.getCallHelper().getNotificationContent(CALL_DIRECTION_INCOMING)
                ).setOngoing(true)
                .setOnlyAlertOnce(true).setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // The intent carries the incoming direction, room id, group id, the user list and a true
        // flag under EXTRA_STARTED_FROM_NOTIFICATION, which the activity can read.
        fullScreenPendingIntent = PendingIntentHelper.getActivity(context,
                0, intent.apply {
            putExtra(CallConstants.EXTRA_CALL_DIRECTION, CALL_DIRECTION_INCOMING)
            putExtra(CallConstants.ROOM_ID, GroupCallUtils.getRoomId())
            putExtra(CallConstants.GROUP_ID, GroupCallUtils.getGroupId())
            putExtra(CallConstants.EXTRA_USERS, callUsers)
            putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true)
        })
        if (isFullScreenIntent) {
            Logger.i(TAG, "setFullScreenIntent")
            notificationBuilder.setFullScreenIntent(fullScreenPendingIntent, true)
        }
        notificationBuilder.setContentIntent(fullScreenPendingIntent)
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.fly_call_notification_color))

        // The decline and accept intents target the same service and differ only in their extras.
        // Android does not compare extras when matching pending intents, so the distinct request
        // codes 1 and 0 keep them apart.
        declineIntent = PendingIntentHelper.getService(context, 1, Intent(
                context, WebRtcCallService::class.java
        ).putExtra(CallConstants.EXTRA_ACTION, "DENY_CALL"))
        acceptIntent = PendingIntentHelper.getService(context, 0, Intent(
                context, WebRtcCallService::class.java
        ).putExtra(CallConstants.EXTRA_ACTION, "ANSWER_CALL"))

        notificationBuilder.addAction(
                R.drawable.ic_call_reject,
                context.getString(R.string.fly_info_call_notification_decline),
                declineIntent
        )
        notificationBuilder.addAction(
                R.drawable.ic_call_answer,
                context.getString(R.string.fly_info_call_notification_accept),
                acceptIntent
        )

        notificationBuilder.setAutoCancel(true)

        return notificationBuilder.build()
    }

    /**
     * Only a callMode of "onetomany" adds the group string to the title. The title starts with the
     * outgoing string until GroupCallUtils reports the call connected, and with the ongoing string
     * after that. The text switches in the same way, from the helper's direction-based content to
     * the duration: a callDuration of "02:15" gives "Call duration: 02:15".
     */
    fun getOngoingCallNotification(context: Context, callType: String, callDirection: String, callMode: String, callDuration: String, callUsers: ArrayList<String>): Notification {
        val title: String
        val smallIcon: Int
        val ringText: String
        val contentIntent: PendingIntent
        val intent = Intent(context, CallManager.getCallActivityClass())
        title = if (callMode == "onetomany") {
            (if (GroupCallUtils.isCallConnected()) context.getString(R.string.fly_info_ongoing) else context
                    .getString(R.string.fly_info_outgoing))
                    .toString() + context.getString(R.string.fly_info_group) + callType + context
                    .getString(R.string.fly_info_call)
        } else {
            (if (GroupCallUtils.isCallConnected()) context.getString(R.string.fly_info_ongoing) else context
                    .getString(R.string.fly_info_outgoing))
                    .toString() + callType + context
                    .getString(R.string.fly_info_call)
        }

        smallIcon = if (callType == "audio") {
            R.drawable.ic_call_log_voice_call
        } else {
            R.drawable.ic_call_log_video_call
        }

        ringText = if (GroupCallUtils.isCallConnected()) "Call duration: $callDuration" else CallManager.getCallHelper().getNotificationContent(callDirection)
        contentIntent = PendingIntentHelper.getActivity(context, 0, intent.apply {
            putExtra(CallConstants.EXTRA_CALL_DIRECTION, callDirection)
            putExtra(CallConstants.EXTRA_USERS, callUsers)
            putExtra(CallConstants.ROOM_ID, GroupCallUtils.getRoomId())
            putExtra(CallConstants.GROUP_ID, GroupCallUtils.getGroupId())
            putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true)
        })
        // Request code 2 keeps the hang-up intent apart from the decline (1) and accept (0)
        // intents, which target the same service.
        val hangupIntent = PendingIntentHelper.getService(context, 2, Intent(
                context, WebRtcCallService::class.java
        ).putExtra(CallConstants.EXTRA_ACTION, "LOCAL_HANGUP"))
        // Uses the same high-importance channel as incoming calls, but sets no category,
        // visibility or full-screen intent.
        val notificationBuilder = NotificationCompat.Builder(context, INCOMING_CALL_CHANNEL_ID)
                .setContentIntent(contentIntent).setContentText(ringText)
                .setContentTitle(title).setOngoing(true).setOnlyAlertOnce(true)
                .setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.fly_call_notification_color))

        notificationBuilder.addAction(
                R.drawable.ic_call_reject,
                context.getString(R.string.fly_info_call_notification_hangup),
                hangupIntent
        )

        return notificationBuilder.build()
    }

    /**
     * Each kind of notification has its own fixed id. Posting again with that id replaces the
     * notification of that kind and leaves the other kinds showing.
     */
    fun getIncomingCallNotificationId(): Int {
        return 12345678
    }

    fun getOngoingCallNotificationId(): Int {
        return 87654321
    }

    fun getCallValidationNotificationId(): Int = 43218765

    /**
     * Public extra key, set to true on every intent these notifications use to open the call
     * activity.
     */
    const val EXTRA_STARTED_FROM_NOTIFICATION: String = "extra_started_from_notification"

    /**
     * createNotificationChannels registers these ids and the builders name them, so a change here
     * has to apply to both.
     */
    private const val CALL_VALIDATION_CHANNEL_ID = "callValidation"
    private const val INCOMING_CALL_CHANNEL_ID = "calling"
    /**
     * Put into the incoming notification's intent and also passed to getNotificationContent for
     * its text.
     */
    private const val CALL_DIRECTION_INCOMING = "incoming_call"
}
