/*
 * A coroutine exception handler that only logs each uncaught exception under the FLyNetwork tag.
 * The key passed to the constructor decides which context slot it fills.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.LogMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogMessage.e("FLyNetwork", exception)
    }

}
