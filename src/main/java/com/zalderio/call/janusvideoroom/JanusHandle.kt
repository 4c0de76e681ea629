/*
 * Tracks one plugin handle; handleId is lateinit and throws if read while unset.
 */
package com.zalderio.call.janusvideoroom

import java.math.BigInteger

class JanusHandle {
    lateinit var handleId: BigInteger
    var display: String? = null
    var feedId: String? = null
    @JvmField
    var handleEvents: JanusHandleEvents? = null
}
