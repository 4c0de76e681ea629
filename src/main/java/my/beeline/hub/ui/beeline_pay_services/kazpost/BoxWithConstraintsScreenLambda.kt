/*
 * Provides a composable that places the KazPostScreenLambda screen content inside a
 * BoxWithConstraints container.
 */
package my.beeline.hub.ui.beeline_pay_services.kazpost

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

internal object BoxWithConstraintsScreenLambda {
  val instance: @Composable () -> Unit = { BoxWithConstraints(content = KazPostScreenLambda.instance) }
}
