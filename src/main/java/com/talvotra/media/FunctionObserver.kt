/*
 * Adapts a NetworkStatusHandler into an androidx Observer of Boolean network status, passing each
 * changed value on to the handler.
 */
package com.talvotra.media

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Delegates [Observer.onChanged] to [function].
 *
 * @param function callback receiving boolean network status
 */
internal class FunctionObserver(private val function: NetworkStatusHandler) :
    Observer<Boolean>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality rests only on the wrapped delegate, so two observers wrapping the same handler
        // compare equal, consistent with hashCode.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Boolean) {
        function.invoke(value)
    }
}
