package com.zalderio.call.janusvideoroom

import java.math.BigInteger
import org.json.JSONObject

/**
 * Room-level events for the call, each keyed by the Janus handle id or the user they concern.
 */
interface JanusRTCEventsListener {
    /**
     * Method handles SessionDescription protocol when remote side joins the call.
     *
     * @param jsep    - The SessionDescription.
     * @param handleId      - JanusHandle Id.
     *
     */
    fun onPublisherRemoteJsep(handleId: BigInteger, jsep: JSONObject)

    /**
     * Method handles SessionDescription protocol from remote side for a subscriber handle.
     *
     * @param jsep    - The SessionDescription.
     * @param handleId      - JanusHandle Id.
     *
     */
    fun onSubscriberHandleRemoteJsep(handleId: BigInteger,jsep: JSONObject)

    /**
     * Method handles Janus Error from server as a error message,
     *
     * @param message    - Error Message from server..
     *
     */
    fun onVideoRoomError(message: String)

    /**
     * Method handles the join confirmation of the publisher,
     *
     * @param handleId    - Janus Handle Id of the publisher.
     *
     */
    fun onPublisherJoined(handleId: BigInteger)

    /**
     * Method handles when room is created successfully,
     *
     * @param roomId    - VideoCall roomId
     * @param handleId  - Janus Handle Id of videoRoom Plugin.
     */
    fun onRoomCreated(roomId: String,handleId: BigInteger)

    /**
     * Method handles slowLink Event from server when room peers having network issue,
     *
     * @param sender    - Handle Id the event is reported for.
     * @param currentBitrate    - Current bitrate of the connection.
     *
     */
    fun onSlowLink(sender:BigInteger,currentBitrate:Int)

    /**
     * Called when a user's audio level crosses the room's speaking threshold; audioLevel is passed
     * as reported.
     */
    fun onSpeaking(userJid: String,
           audioLevel: Double)

    /**
     * Counterpart of onSpeaking once the level drops back.
     */
    fun onStoppedSpeaking(
        userJid: String,
        audioLevel: Double
    )

    /**
     * Room-level leave notice keyed only by handle id, unlike JanusHandleEvents.onLeaving.
     */
    fun onLeaving(handleId: BigInteger)
}
