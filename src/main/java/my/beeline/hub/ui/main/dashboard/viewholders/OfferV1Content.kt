package my.beeline.hub.ui.main.dashboard.viewholders

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

/**
 * The card body of a first-kind FMC offer: the offer's image, loaded from its URL at the default
 * scale, over the decorative accent colour.
 */
@Composable
internal fun OfferV1Content(offer: SolsaRix.OfferV1) {
    AsyncImage(
        model = offer.offer.imageUrl,
        contentDescription = null,
        modifier = Modifier.background(InitiumTheme.colors.decorative.yellow.accent, RectangleShape),
    )
}
