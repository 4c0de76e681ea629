package com.zalderio.webrtc.api

import com.zalderio.flycommons.Error

/** @suppress */
interface JoinCallActionListener {

    /**
     * Called with the error when joining a call fails.
     */
    fun onFailure(error: Error)

    fun onSuccess()
}
