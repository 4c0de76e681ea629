package com.zalderio.xmpp.call;

/**
 * <p>
 * Listener for audio and video call events.
 * 
 */
public interface CallListener {

    /**
     * If any call is received, the then the result is being reported to
     * corresponding listener.
     *
     * @param socketId The socket id of the call.
     * @param callId The call id.
     * @param callStatus The call status.
     * @param callType The call type in case, it is audio or video.
     * @param callerDevice The caller device info.
     * @param callAttendStatus The call attend status info.
     * @param to Receiver of the call.
     */
    void onCall(String socketId, String callId, String callStatus,
            String callType, String callerDevice, String callAttendStatus, boolean to);

}
