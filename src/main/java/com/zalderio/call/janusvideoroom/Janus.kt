/*
 * Builds the JSON requests for session-level and handle-level Janus messages: create, claim,
 * attach, detach, keepalive, trickle and hangup. Each builder makes a fresh JSONObject, sets the
 * "janus" verb plus the transaction, session_id and handle_id fields that the request needs, and
 * returns it without sending it. Builders that take a transactionId let the caller choose the id
 * it will match replies against. The others draw one from getRandomString. If putOpt throws, the
 * error is logged and the partly filled object is still returned.
 */
package com.zalderio.call.janusvideoroom

import com.zalderio.flycommons.TAG
import java.math.BigInteger
import java.util.Random
import com.zalderio.webrtc.Logger
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate

object Janus {
    private val random = Random()

    /**
     * Claim request that reattaches an existing sessionId under a new transaction; it has no
     * handle_id because it targets the whole session.
     */
    @JvmStatic
    fun reclaimSession(transactionId: String, sessionId: BigInteger): JSONObject {
        val reclaimMessage = JSONObject()
        try {
            reclaimMessage.putOpt("janus", "claim")
            reclaimMessage.putOpt("transaction",transactionId)
            reclaimMessage.putOpt("session_id",sessionId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return reclaimMessage
    }

    /**
     * Detach asks for handleId to be released within sessionId; both ids are required and are put
     * as BigInteger numbers.
     */
    @JvmStatic
    fun detach(transactionId: String, sessionId: BigInteger, handleId: BigInteger): JSONObject {
        val detachRequest = JSONObject()
        try {
            detachRequest.putOpt("janus", "detach")
            detachRequest.putOpt("transaction",transactionId)
            detachRequest.putOpt("session_id" , sessionId)
            detachRequest.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return detachRequest
    }

    /**
     * Keepalive always gets a random transaction id, so callers cannot choose one; only the
     * session id says which session is kept alive.
     */
    @JvmStatic
    fun keepAlive(mSessionId: BigInteger): JSONObject {
        val keepAlive = JSONObject()
        try {
            keepAlive.putOpt("janus", "keepalive")
            keepAlive.putOpt("session_id" , mSessionId)
            keepAlive.putOpt("transaction",getRandomString())
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return keepAlive
    }

    /**
     * Attach names the videoroom plugin and has no handle_id yet, because this request is the one
     * that asks for a handle.
     */
    @JvmStatic
    fun attachToVideoRoomPlugin(transactionId: String, mSessionId: BigInteger): JSONObject {
        val attachingVideoRoomHandle = JSONObject()
        try {
            attachingVideoRoomHandle.putOpt("janus", "attach")
            attachingVideoRoomHandle.putOpt("plugin", "janus.plugin.videoroom")
            attachingVideoRoomHandle.putOpt("transaction",transactionId)
            attachingVideoRoomHandle.putOpt("session_id", mSessionId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return attachingVideoRoomHandle
    }

    @JvmStatic
    fun trickleIceCandidate(sessionId: BigInteger, handleId: BigInteger, iceCandidate: IceCandidate): JSONObject {
        val candidate = JSONObject()
        val iceCandidateAndJanusMessage = JSONObject()
        try {
            // putOpt skips null values, so an IceCandidate with a null sdpMid yields a candidate
            // object without that key.
            candidate.putOpt("candidate", iceCandidate.sdp)
            candidate.putOpt("sdpMid", iceCandidate.sdpMid)
            candidate.putOpt("sdpMLineIndex", iceCandidate.sdpMLineIndex)
            // The candidate fields sit in a nested "candidate" object, while the session and
            // handle ids sit on the outer message.
            iceCandidateAndJanusMessage.putOpt("janus", "trickle")
            iceCandidateAndJanusMessage.putOpt("candidate", candidate)
            iceCandidateAndJanusMessage.putOpt("transaction",getRandomString())
            iceCandidateAndJanusMessage.putOpt("session_id",sessionId)
            iceCandidateAndJanusMessage.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return iceCandidateAndJanusMessage
    }

    @JvmStatic
    fun trickleIceCandidateComplete(sessionId: BigInteger, handleId: BigInteger): JSONObject {
        val candidate = JSONObject()
        val iceCandidateAndJanusMessage = JSONObject()
        try {
            // {"completed": true} takes the place of a real candidate and marks the end of
            // trickling for this handle.
            candidate.putOpt("completed", true)
            iceCandidateAndJanusMessage.putOpt("janus", "trickle")
            iceCandidateAndJanusMessage.putOpt("candidate", candidate)
            iceCandidateAndJanusMessage.putOpt("transaction",getRandomString())
            iceCandidateAndJanusMessage.putOpt("session_id",sessionId)
            iceCandidateAndJanusMessage.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return iceCandidateAndJanusMessage
    }

    /**
     * 62 symbols: indices 0-9 are digits, 10-35 are lowercase letters and 36-61 are uppercase
     * letters.
     */
    private val characters = "0123456789" +
            "abcdefghijklmnopqrstuvwxyz" +
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /** Builds a random 12-character alphanumeric transaction id. */
    @JvmStatic
    fun getRandomString(): String {
        // Each of the 12 draws is an independent index in 0 until 62, mapped through characters;
        // for example, 10 gives 'a' and 36 gives 'A'. Nothing checks a new id against ids already
        // issued.
        return (1..12)
            .map { random.nextInt(characters.length) }
            .map(characters::get)
            .joinToString("")
    }

    fun  sendHangUp(mSessionId: BigInteger, handleId: BigInteger): JSONObject {
        val hangupMessage = JSONObject()
        try {
            hangupMessage.putOpt("janus", "hangup")
            hangupMessage.putOpt("transaction",getRandomString())
            hangupMessage.putOpt("session_id",mSessionId)
            hangupMessage.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return hangupMessage
    }

    /**
     * Create is the only builder with no session_id, since it asks for a new session;
     * transactionId is chosen by the caller.
     */
    @JvmStatic
    fun createSession(transactionId: String): JSONObject {
        val createRequest = JSONObject()
        try {
            createRequest.putOpt("janus", "create")
            createRequest.putOpt("transaction",transactionId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return createRequest
    }
}
