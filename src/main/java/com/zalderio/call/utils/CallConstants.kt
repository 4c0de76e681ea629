/*
 * Holds the string keys and values that the call module passes between its parts: intent extra
 * names, action names, call status words and one Int notification id. Members marked internal are
 * visible only inside this module, and the rest are public.
 */
package com.zalderio.call.utils

/**
 * Constants used for call module.
 */
object CallConstants {

    /**
     * Has the same value, "group_id", as GROUP_ID, so an extra stored under either name is read
     * back by the other.
     */
    internal const val EXTRA_GROUP_ID = "group_id"
    /**
     * Equal to EXTRA_USER_JID, so the two keys can be used in place of each other in an intent or
     * Bundle.
     */
    internal const val USER_JID = "caller_id"
    internal const val GROUP_ID = "group_id"
    internal const val YOU = "You"
    /**
     * Equal to EXTRA_ROOM_ID. CallNotificationHelper writes the room id into the call activity
     * intent under this public key.
     */
    const val ROOM_ID = "room_id"
    const val ANDROID = "android"
    internal const val VIDEO_CODEC_VP8 = "VP8"
    internal const val AUDIO_CODEC_OPUS = "opus"
    internal const val CALL_MODE = "call_mode"
    internal const val EXTRA_ROOM_ID = "room_id"
    internal const val CALL_STATUS = "call_status"
    internal const val EXTRA_USER_JID = "caller_id"
    internal const val CALL_TYPE = "call_type"
    internal const val CALL_TIME = "call_time"
    internal const val ACTION_SHOW_CALL_UI = "SHOW_CALL_UI"
    /**
     * Equal to CALL_MODE, so both names refer to the same "call_mode" extra.
     */
    const val EXTRA_CALL_MODE = "call_mode"
    const val EXTRA_IS_CARBON = "is_carbon"
    /**
     * Has the same string as CALL_STATUS_INVITE_USERS, so comparing against either one matches the
     * same value.
     */
    internal const val INVITE_USERS = "INVITEUSERS"
    internal const val RECONNECT = "RECONNECT"
    const val EXTRA_INVITE_USERS = "call_invite_users"

    internal const val CALL_STATUS_CALLING = "CALLING"
    internal const val CALL_STATUS_INVITE_USERS = "INVITEUSERS"
    internal const val CALL_STATUS_BUSY = "BUSY"
    internal const val CALL_STATUS_ENGAGED = "ENGAGED"
    internal const val CALL_STATUS_ENDED = "ENDED"
    internal const val ACTION_MEDIA_CALL_MESSAGE_RECEIVED = "MEDIA_CALL_MESSAGE_RECEIVED"
    internal const val ACTION_START_VIDEO_CAPTURE = "ACTION_START_VIDEO_CAPTURE"
    internal const val ACTION_SET_MUTE_AUDIO = "SET_MUTE_AUDIO"
    internal const val ACTION_SET_MUTE_VIDEO = "SET_MUTE_VIDEO"
    internal const val ACTION_SET_VIDEO_CAPTURE = "SET_VIDEO_CAPTURE"
    internal const val ACTION_INVITE_CALL_MESSAGE_RECEIVED =
        "ACTION_INVITE_CALL_MESSAGE_RECEIVED"
    const val EXTRA_CALL_TYPE = "extra_call_type"
    internal const val EXTRA_USERS = "call_users"
    const val EXTRA_CALL_DIRECTION = "extra_call_direction"
    /**
     * Aliases CALL_TIME, so both names resolve to the key "call_time".
     */
    internal const val EXTRA_CALL_TIME = CALL_TIME
    internal const val CALL_NOTIFICATION_ID = 124
    internal const val EXTRA_VALIDATE_CALL = "validate_call"
    const val EXTRA_CALLER_DEVICE = "caller_device"
    internal const val EXTRA_ACTION = "extra_action"
    internal const val EXTRA_CALL_STATUS_MESSAGE = "call_status_message"
    internal const val EXTRA_BOOLEAN_VALUE = "extra_boolean_value"

}
