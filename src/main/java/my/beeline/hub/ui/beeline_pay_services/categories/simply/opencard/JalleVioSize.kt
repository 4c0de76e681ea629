package my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard

import androidx.compose.ui.unit.dp

/**
 * Fixed card dimensions of 320 by 200 dp, not applied inside OpenJalleVio.
 */
object JalleVioSize {
    val width = 320.dp
    val height = 200.dp
}
