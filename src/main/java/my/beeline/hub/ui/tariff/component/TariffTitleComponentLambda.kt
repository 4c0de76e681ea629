package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal val TariffTitleComponentLambda: @Composable() (() -> Unit) = {
  Box(modifier = Modifier.padding(16.dp)) {
    // Literal sample strings stand in for real tariff data; subtitle is lower than amount, showing
    // a discounted price next to the regular one under a promo line.
    TariffTitleComponent(title = """Тариф «Nova Все»""", subtitle = """5 190 ₸""", promo = """-50% скидка на первую абонплату""", amount = """6 190 ₸""", modifier = Modifier.fillMaxWidth())
  }
}
