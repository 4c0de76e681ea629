package com.zalderio.webrtc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.VideoTrack;

/**
 * Callbacks for call events and user actions.
 */
public interface RtcListener {

    /**
     * On user available.
     *
     * @param info the info
     * @param roomId the room id
     * @param toJid the to jid
     */
    void onUserAvailable( JSONObject info, String roomId,String toJid);

    /**
     * On room created.
     *
     * @param roomId the room id
     */
    void onRoomCreated(String roomId);

    /**
     * On join room success.
     */
    void onJoinRoomSuccess();

    /**
     * On remote stream added.
     *
     * @param socketId the socket id
     * @param track the track
     */
    void onRemoteStreamAdded(String socketId,VideoTrack track);

    /**
     * On callback for changes to the connection status of a remote stream.
     *
     * @param socketId The socketId for which the status of the remote stream changed.
     * @param status Connection status value.
     */
    void onStatusChanged(String socketId,int status);

    /**
     * Receives callback indicating that an error has occurred.
     *
     * @param errorMessage Error message.
     */
    void onError(String errorMessage);

    /**
     * On local stream.
     *
     * @param videoTrack the video track
     */
    void onLocalStream(@Nullable VideoTrack videoTrack);

    /**
     * On call acknowledged.
     *
     * @param message the message
     */
    void onCallAcknowledged(JSONObject message);

    /**
     * On call engaged.
     *
     * @param message the message
     */
    void onCallEngaged(JSONObject message);

    /**
     * On call answered.
     *
     * @param message the message
     */
    void onCallAnswered(JSONObject message);

    /**
     * On call ended.
     *
     * @param message the message
     * @param reason the reason
     */
    void onCallEnded(JSONObject message,@Nullable String reason);

    /**
     * On call busy.
     *
     * @param message the message
     */
    void onCallBusy(JSONObject message);

    /**
     * On video muted.
     *
     * @param user the user
     */
    void onVideoMuted(String user);

    /**
     * On video un muted.
     *
     * @param user the user
     */
    void onVideoUnMuted(String user);

    /**
     * On audio muted.
     *
     * @param user the user
     */
    void onAudioMuted(String user);

    /**
     * On audio un muted.
     *
     * @param user the user
     */
    void onAudioUnMuted(String user);

    /**
     * On hold call.
     *
     * @param meetID the meet id
     * @param user the user
     */
    void onHoldCall(String meetID, String user);

    /**
     * On resume call.
     *
     * @param meetID the meet id
     * @param user the user
     */
    void onResumeCall(String meetID, String user);

    /**
     * On video paused.
     *
     * @param userJID the user jid
     */
    void onVideoPaused(String userJID);

    /**
     * On video resumed.
     *
     * @param userJID the user jid
     */
    void onVideoResumed(String userJID);

    /**
     * On camera switch done.
     *
     * @param isFrontCamera the is front camera
     */
    void onCameraSwitchDone(boolean isFrontCamera);

    /**
     * On carbon call busy.
     *
     * @param message the message
     */
    void onCarbonCallBusy(JSONObject message);

    /**
     * On carbon call answered.
     *
     * @param message the message
     */
    void onCarbonCallAnswered(JSONObject message);

    /**
     * On carbon call ended.
     *
     * @param message the message
     * @param reason the reason
     */
    void onCarbonCallEnded(JSONObject message, @Nullable String reason);

    /**
     * Callback invoked when a particular jid is speaking.
     *
     * @param userJid the user jid
     * @param audioLevel the audio level
     */
    void onUserSpeaking(@NonNull String userJid, double audioLevel);

    /**
     * Callback invoked when a particular jid stops speaking.
     *
     * @param userJid the user jid
     */
    void onUserStoppedSpeaking(@NonNull String userJid);

    /**
     * on user Joined via Link
     * @param socketResponseMessage the socket response message
     * @throws JSONException object exception
     */
    void onUserJoinedViaLink(JSONObject socketResponseMessage) throws JSONException;

    /**
     * on callback Call socket Reconnected
     * @param socketResponseMessage the socket response message
     */
    void onSocketReconnected(JSONObject socketResponseMessage);

    /**
     * on Receiver's Request - Call Conversion
     * @param fromJid the jid the request came from
     */
    void onCallConversionRequest(String fromJid);

    /**
     * on Caller's Accept Response - Call Conversion
     * @param fromJid the jid the response came from
     */
    void onCallConversionAcceptResponse(String fromJid);

    /**
     * on Caller's Reject Response - Call Conversion
     * @param fromJid the jid the response came from
     */
    void onCallConversionRejectResponse(String fromJid);

    /**
     * on Cancel Request - Call Conversion
     * @param fromJid the jid the request came from
     */
    void onCallConversionCancelRequest(String fromJid);

    /**
     * Callback invoked when the call is destroyed.
     */
    void onCallDestroyed();
}
