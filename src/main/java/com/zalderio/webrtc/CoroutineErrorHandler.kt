/*
 * Acts as a coroutine context exception handler. Uncaught exceptions are logged under the
 * service's tag and nothing else is done with them. The supplied key becomes this element's
 * context key.
 */
package com.zalderio.webrtc

import com.zalderio.flycommons.FlyExtensions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val service: WebRtcCallService
) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(FlyExtensions.getTAG(service), "#avcall  Coroutine exception: " + exception)
    }
}
