/*
 * Wraps a stack navigator as a no-argument function that pops its top entry each time it is
 * called.
 */
package app.feature.tariff

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.pop

public class PopStackReference<C : Any>(private val receiver: StackNavigator<C>) : () -> Unit {
  public override fun invoke() {
    receiver.pop()
  }
}
