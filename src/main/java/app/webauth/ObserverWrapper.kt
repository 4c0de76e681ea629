/*
 * Adapts a Kotlin function to a LiveData Observer; equality and hash code follow the wrapped
 * function, so two wrappers around one function compare equal.
 */
package app.webauth

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T>(private val function: (T) -> Any?) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
