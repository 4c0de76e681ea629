/*
 * Builds the videoroom plugin messages that a handle sends: room create and destroy, publisher and
 * subscriber joins, publishing an offer, starting a subscription, bitrate changes and leaving.
 * Each one wraps a plugin body in a "janus": "message" envelope with session_id and handle_id, so
 * it needs an already attached handle. Only createRoom and destroyRoom take the transaction id
 * from the caller. The rest generate one with Janus.getRandomString, which can be read back from
 * the "transaction" field of the returned object. A JSONException is logged and the partly filled
 * object is returned.
 */
package com.zalderio.call.janusvideoroom

import com.zalderio.flycommons.TAG
import com.zalderio.webrtc.api.CallManager
import java.math.BigInteger
import com.zalderio.webrtc.Logger
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SessionDescription

object JanusVideoRoom {
    /**
     * Configure request that enables audio and video and carries the local SDP in jsep; type is
     * put as the SessionDescription.Type value and sdp as the raw description text.
     */
    @JvmStatic
    fun publishMediaToRoom(mSessionId:BigInteger, handleId: BigInteger, sdp: SessionDescription): JSONObject {
        val publish = JSONObject()
        val configureBody = JSONObject()
        val jsep = JSONObject()
        try {
            configureBody.putOpt("request", "configure")
            configureBody.putOpt("audio", true)
            configureBody.putOpt("video", true)
            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)
            publish.putOpt("janus", "message")
            publish.putOpt("body", configureBody)
            publish.putOpt("jsep", jsep)
            publish.putOpt("transaction",Janus.getRandomString())
            publish.putOpt("session_id",mSessionId)
            publish.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return publish
    }

    /**
     * A subscriber join names the feed to receive and, unlike the publisher join, has no display
     * name; roomId and feedId go in as strings.
     */
    @JvmStatic
    fun joinRoomAsSubscriber(sessionId: BigInteger, handleId: BigInteger, roomId:String, feedId: String): JSONObject {
        val joinAsSubscriberMessage = JSONObject()
        val join = JSONObject()
        try {
            join.putOpt("request", "join")
            join.putOpt("room", roomId)
            join.putOpt("ptype", "subscriber")
            join.putOpt("feed", feedId)

            joinAsSubscriberMessage.putOpt("janus", "message")
            joinAsSubscriberMessage.putOpt("body", join)
            joinAsSubscriberMessage.putOpt("transaction",Janus.getRandomString())
            joinAsSubscriberMessage.putOpt("session_id",sessionId)
            joinAsSubscriberMessage.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return joinAsSubscriberMessage
    }

    /**
     * Publisher join into roomId under the given display name; no SDP is attached here, because
     * the jsep travels in publishMediaToRoom's configure request.
     */
    @JvmStatic
    fun joinRoomAsPublisher(sessionId: BigInteger, handleId: BigInteger, roomId:String, display: String): JSONObject {
        val joinAsPublisherMessage = JSONObject()
        val join = JSONObject()
        try {
            join.putOpt("request", "join")
            join.putOpt("ptype", "publisher")
            join.putOpt("room", roomId)
            join.putOpt("display", display)
            joinAsPublisherMessage.putOpt("janus", "message")
            joinAsPublisherMessage.putOpt("body", join)
            joinAsPublisherMessage.putOpt("transaction",Janus.getRandomString())
            joinAsPublisherMessage.putOpt("session_id",sessionId)
            joinAsPublisherMessage.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return joinAsPublisherMessage
    }

    /**
     * Configure that carries only bitrate, so the audio and video flags are left out; newBitrate
     * is sent as given, with no clamping, for example 256000 goes out unchanged.
     */
    @JvmStatic
    fun configureBitrate(mSessionId: BigInteger, handleId: BigInteger, newBitrate: Int): JSONObject {
        val configureMedia = JSONObject()
        val configure = JSONObject()
        try {
            configure.putOpt("request", "configure")
            configure.putOpt("bitrate", newBitrate)

            configureMedia.putOpt("janus", "message")
            configureMedia.putOpt("body", configure)
            configureMedia.putOpt("transaction", Janus.getRandomString())
            configureMedia.putOpt("session_id", mSessionId)
            configureMedia.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return configureMedia
    }

    /**
     * Room creation on an attached handle; the caller supplies transactionId, and no room id is
     * put in the body.
     */
    @JvmStatic
    fun createRoom(transactionId: String, sessionId: BigInteger, handleId: BigInteger) :JSONObject {
        val createRoom = JSONObject()
        val join = JSONObject()
        try {

            join.putOpt("request", "create")
            // Publisher slots are four times the maximum call size, so a limit of 8 users allows
            // 32 publishers; this is Int multiplication, so a very large limit would overflow.
            join.putOpt("publishers", CallManager.getMaxCallUsersCount()*4)
            join.putOpt("bitrate", CallManager.getMaxVideoBitrate())
            // The room bitrate comes from CallManager and is sent with bitrate_cap set to true.
            join.putOpt("bitrate_cap", true)
            // The audio-level extension and events are enabled with the fixed values below; these
            // are literals and are not read from CallManager.
            join.putOpt("audiolevel_ext", true)
            join.putOpt("audiolevel_event", true)
            join.putOpt("audio_active_packets", 1)
            join.putOpt("audio_level_average", 60)
            join.putOpt("description","Android call room")
            createRoom.putOpt("janus","message")
            createRoom.putOpt("transaction",transactionId)
            createRoom.putOpt("body",join)
            createRoom.putOpt("session_id",sessionId)
            createRoom.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return createRoom

    }

    /**
     * The leave body carries no room id; only handle_id identifies which handle leaves.
     */
    @JvmStatic
    fun leaveFromRoom(mSessionId: BigInteger, handleId: BigInteger): JSONObject {
        val unpublish = JSONObject()
        val configureBody = JSONObject()
        try {
            configureBody.putOpt("request", "leave")
            unpublish.putOpt("janus", "message")
            unpublish.putOpt("body", configureBody)
            unpublish.putOpt("transaction",Janus.getRandomString())
            unpublish.putOpt("session_id",mSessionId)
            unpublish.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return unpublish
    }

    /**
     * Sends "start" with the local SDP in jsep, using the same jsep shape as publishMediaToRoom.
     */
    @JvmStatic
    fun createAnswerForSubscriber(sessionId: BigInteger, handleId: BigInteger,sdp: SessionDescription): JSONObject {
        val startSdpMessage = JSONObject()
        val bodyStart = JSONObject()
        val jsep = JSONObject()
        try {
            bodyStart.putOpt("request", "start")
            jsep.putOpt("type", sdp.type)
            jsep.putOpt("sdp", sdp.description)
            startSdpMessage.putOpt("janus", "message")
            startSdpMessage.putOpt("body", bodyStart)
            startSdpMessage.putOpt("jsep", jsep)
            startSdpMessage.putOpt("transaction",Janus.getRandomString())
            startSdpMessage.putOpt("session_id",sessionId)
            startSdpMessage.putOpt("handle_id", handleId)
        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return startSdpMessage
    }

    /**
     * Destroy for roomId with permanent set to true; transactionId comes from the caller, as in
     * createRoom.
     */
    @JvmStatic
    fun destroyRoom(transactionId: String, sessionId: BigInteger, handleId: BigInteger,roomId:String): JSONObject {
        val destroyRoom = JSONObject()
        val join = JSONObject()


        try {
            join.putOpt("request", "destroy")
            join.putOpt("room", roomId)
            join.putOpt("permanent", true)



            destroyRoom.putOpt("janus","message")
            destroyRoom.putOpt("transaction",transactionId)
            destroyRoom.putOpt("body",join)
            destroyRoom.putOpt("session_id",sessionId)
            destroyRoom.putOpt("handle_id", handleId)

        } catch (e: JSONException) {
            Logger.e("#avcall : ", e, TAG)
        }
        return destroyRoom

    }
}
