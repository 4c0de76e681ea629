/*
 * Labels for log messages, each starting with "#", one for each call area, such as audio, video,
 * sockets and reconnection.
 */
package com.zalderio.call.utils

const val CALL_TAG = "#avcall"
const val CALL_AUDIO = "#audio"
const val CALL_VIDEO = "#video"
const val FCM = "#fcm"
const val WEB_SOCKET = "#websocket"
const val JOIN_CALL = "#joinCall"
const val CALL_LOG = "#callLog"
const val TELEPHONY = "#telephony"
const val CALL_SWITCH = "#callswitch"
const val SLOW_LINK = "#slowlink"
const val RECONNECT = "#reconnection"
