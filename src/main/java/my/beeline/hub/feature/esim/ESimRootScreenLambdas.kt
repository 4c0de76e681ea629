/*
 * Holds the composable that renders a created stack child by casting its instance to
 * SlotContentRenderer and filling the available size.
 */
package my.beeline.hub.feature.esim

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import app.ui.contract.SlotContentRenderer

internal object ESimRootScreenLambdas {
  /**
   * A child instance that does not implement SlotContentRenderer makes this cast throw.
   */
  val childLambda: @Composable (Child.Created<*, *>) -> Unit = {
      child ->
    (child.instance as SlotContentRenderer).Render(modifier = Modifier.fillMaxSize())
  }
}
