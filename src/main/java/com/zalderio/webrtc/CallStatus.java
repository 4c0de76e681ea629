/*
 * String constants for each call status, from calling and ringing through connected, hold and
 * resume, reconnection, timeouts and users joining or leaving. StringDef limits annotated String
 * values to this list at lint time; most values are readable phrases rather than codes.
 */
package com.zalderio.webrtc;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
        CallStatus.CALLING, CallStatus.CALLING_10S, CallStatus.CALLING_AFTER_10S, CallStatus.CONNECTED,
        CallStatus.DISCONNECTED, CallStatus.RINGING, CallStatus.CONNECTING, CallStatus.INCOMING_CALL_TIME_OUT,
        CallStatus.OUTGOING_CALL_TIME_OUT, CallStatus.USER_JOINED, CallStatus.USER_LEFT, CallStatus.RECONNECTED,
        CallStatus.RECONNECTING, CallStatus.INVITE_CALL_TIME_OUT, CallStatus.ON_HOLD, CallStatus.ON_RESUME
}) public @interface CallStatus {
    String CALLING = "Calling...";
    // The value holds a newline, so wherever it is shown as text it splits across two lines.
    String CALLING_10S = "Calling... \n Trying to Connect";
    String CALLING_AFTER_10S = "User Seems to be Offline, Trying to Connect";
    String CONNECTED = "Connected";
    String DISCONNECTED = "Disconnected";
    String RINGING = "Ringing";
    String CONNECTING = "Connecting";
    String INCOMING_CALL_TIME_OUT = "CALL TIME OUT";
    String OUTGOING_CALL_TIME_OUT = "Outgoing call timeout";
    String INVITE_CALL_TIME_OUT = "Invite call timeout";
    String USER_JOINED = "User_Joined";
    String USER_LEFT = "User_Left";
    String ON_HOLD = "Call on hold";
    // Unlike most neighbours, this value is the constant's own upper-case name rather than a
    // phrase.
    String ON_RESUME = "ON_RESUME";
    String RECONNECTING = "Reconnecting";
    String RECONNECTED = "Reconnected";

}
