package com.zalderio.call.janusvideoroom

import org.json.JSONObject

/**
 * Per-handle callbacks for join, leave and incoming remote SDP.
 */
interface JanusHandleEvents {

    fun onJoined(jh: JanusHandle)

    fun onLeaving(jh: JanusHandle)

    /**
     * Method handles SessionDescription protocol from remote side.
     *
     * @param jh      - JanusHandle instance.
     * @param jsep    - The SessionDescription.
     *
     */
    fun onRemoteJsep(
        jh: JanusHandle,
        jsep: JSONObject
    )
}
