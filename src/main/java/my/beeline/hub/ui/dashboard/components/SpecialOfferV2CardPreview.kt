/*
 * Renders one second-version offer card at a fixed 280 by 160 dp inside a 16 dp padded box, filled
 * with the same strings as the second-version entries in the section sample.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.ui.dashboard.domain.SpecialOffer

/** Preview content showing a second-version offer card. */
internal object SpecialOfferV2CardPreview {
    val lambda: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            // Calls SpecialOfferV2 directly with a no-op lambda as its first argument. With the
            // padding, the box measures 312 by 192 dp.
            SpecialOfferV2(
                {},
                SpecialOffer.SpecialOfferV2(
                    "",
                    "",
                    "20%",
                    "Услуга",
                    "Ночной безлимитище",
                    "за 4 990 ₸",
                    "за 2 495 ₸ \uD83D\uDCA5",
                ),
                Modifier.height(160.dp).width(280.dp),
            )
        }
    }
}
