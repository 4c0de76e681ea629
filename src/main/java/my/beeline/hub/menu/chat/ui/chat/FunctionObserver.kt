/*
 * Wraps a Kotlin function as a LiveData Observer that forwards every value to it. Equality and
 * hash code follow the wrapped function, so two wrappers of one lambda count as the same observer.
 */
package my.beeline.hub.menu.chat.ui.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val destination: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return destination
  }

  override fun equals(other: Any?): Boolean {
    // Equal only to objects that are both an Observer and a FunctionAdapter.
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun onChanged(p0: Any?) {
    destination.invoke(p0)
  }
}
