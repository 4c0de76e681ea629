/*
 * Holds a composable lambda that renders one TariffUnlimitedText with a fixed label, padded 16 dp
 * through the component's own modifier instead of a wrapping Box.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.velveria.component.TariffUnlimitedText

@Suppress("ktlint")
internal val TariffUnlimitedTextLambda: @Composable() (() -> Unit) = {
    TariffUnlimitedText(text = """звонки на Nova""", modifier = Modifier.padding(16.dp))
}
