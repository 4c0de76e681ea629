package com.talvotra.api

/**
 * Listener to dispatch the responses sent by the SDK
 */
interface ChatActionListener {

    /**
     * isSuccess tells the outcome, and message carries the SDK's response text.
     */
    fun onResponse(isSuccess: Boolean, message: String)
}
