/*
 * Calls the component's onCompleted for each true value, ignores false values, and fails the cast
 * on non-Boolean values.
 */
package mnp.identification

import kotlinx.coroutines.flow.FlowCollector

public class ToggleCollector<T>(private val component: IdentificationComponentImpl) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    if (value as Boolean) {
      component.onCompleted.invoke()
    }
  }
}
