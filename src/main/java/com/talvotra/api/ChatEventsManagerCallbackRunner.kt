package com.talvotra.api

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that invokes the given event callback.
 * @property callback the event callback to be notified
 */
class ChatEventsManagerCallbackRunner(
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the wrapped callback directly; the coroutine scope is accepted but never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback()
    }
}
