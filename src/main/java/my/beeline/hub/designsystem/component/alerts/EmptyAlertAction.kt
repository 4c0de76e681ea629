/*
 * Holds one shared no-op dismiss handler that InitiumAlert uses as its default.
 */
package my.beeline.hub.designsystem.component.alerts

internal class EmptyAlertAction : () -> Unit {
  override fun invoke() {
    // no-op
  }

  companion object {
    val instance = EmptyAlertAction()
  }
}
