package com.zalderio.call.janusvideoroom

import org.json.JSONObject

/**
 * Callback for success or error responses of a Janus transaction.
 */
interface TransactionCallback {

    /**
     * Success message callback for janus transaction.
     */
    fun onSuccess(jo: JSONObject)

    /**
     * Error message callback for janus transaction.
     */
    fun onError(jo: JSONObject)
}
