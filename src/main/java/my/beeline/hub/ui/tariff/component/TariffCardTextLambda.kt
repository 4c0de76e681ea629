/*
 * Holds a composable lambda that draws one TariffCardText inside a Box padded 16 dp on every side.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.velveria.component.TariffCardText

@Suppress("ktlint")
internal val TariffCardTextLambda: @Composable() (() -> Unit) = {
  Box(modifier = Modifier.padding(16.dp)) {
    // Fixed literals fill both text slots: a number and its unit label.
    TariffCardText(firstText = "100", secondText = "Минут")
  }
}
