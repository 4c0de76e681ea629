package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import velveria.detail.component.TariffTitleComponent

@Suppress("ktlint")
internal val TariffTitleComponentLambda: @Composable() (() -> Unit) = {
  Box(modifier = Modifier.padding(16.dp)) {
    // Literal sample strings stand in for real tariff data; the price is lower than the old price,
    // showing a discounted price next to the regular one over a discount line.
    TariffTitleComponent(title = """Тариф «Nova Все»""", priceStr = """5 190 ₸""", discountStr = """-50% скидка на первую абонплату""", oldPriceStr = """6 190 ₸""", modifier = Modifier.fillMaxWidth())
  }
}
