/*
 * Callback reporting whether a call action succeeded, with a message.
 */
package com.zalderio.webrtc.api

/** @suppress */
interface CallActionListener{
    fun onResponse(isSuccess:Boolean, message:String)
}
