package my.beeline.hub.ui.dashboard.components

import androidx.compose.runtime.Composable

/** Preview content showing the discount badge on its own. */
internal object SpecialOfferDiscountPreview {
    /**
     * The badge is shown alone with a fixed "-5%" label, so its look can be checked apart from any
     * card.
     */
    val lambda: @Composable () -> Unit = {
        DiscountPercent("-5%")
    }
}
