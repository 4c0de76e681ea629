/*
 * Renders one first-version offer card at a fixed size inside a padded box.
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

/** Preview content showing a first-version offer card. */
internal object SpecialOfferCardPreview {
    val lambda: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            // The 16 dp padding adds to the fixed 280 by 180 dp card, so the box measures 312 by
            // 212 dp. The first argument is a no-op lambda.
            SpecialOffer({}, SpecialOffer.SpecialOfferV1("", ""), Modifier.height(180.dp).width(280.dp))
        }
    }
}
