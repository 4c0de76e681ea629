/*
 * Holds a composable, run in BoxWithConstraints scope, that renders KazPostScreen with a fixed
 * escaped sample commission string and an empty back action.
 */
package my.beeline.hub.ui.beeline_pay_services.kazpost

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object KazPostScreenLambda {
  val instance: @Composable BoxWithConstraintsScope.() -> Unit = {
    KazPostScreen("\u041a\u0430\u043a\u043e\u0439 \u0442\u043e \u0442\u0435\u043a\u0441\u0442 \u0434\u043b\u044f \u043a\u043e\u043c\u0438\u0441\u0438\u0439") {}
  }
}
