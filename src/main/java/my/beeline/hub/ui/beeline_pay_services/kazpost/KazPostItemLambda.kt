/*
 * Holds a composable, run in BoxWithConstraints scope, that renders one KazPostItem numbered 1
 * with a long sample text.
 */
package my.beeline.hub.ui.beeline_pay_services.kazpost

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object KazPostItemLambda {
  val instance: @Composable BoxWithConstraintsScope.() -> Unit = {
    KazPostItem(1, "Test kasnjdkasnjkdnkajnsdjknajs njdnajks njdknajskn djasjdnjkanskjdn njdsaknjka sn")
  }
}
