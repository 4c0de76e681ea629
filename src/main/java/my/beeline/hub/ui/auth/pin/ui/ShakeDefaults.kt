/*
 * Shake defaults: a 10 dp magnitude, and a duration kept as a compile-time Int constant.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ShakeDefaults {
    val magnitude: Dp = 10.dp
    const val duration: Int = 200
}
