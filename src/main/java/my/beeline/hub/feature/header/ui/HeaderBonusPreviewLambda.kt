/*
 * Renders HeaderBonusContent with fixed sample bonus state, a null colour and a no-op click
 * handler, callable as a composable through invoke.
 */
package my.beeline.hub.feature.header.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.header.api.model.BonusInfoState

object HeaderBonusPreviewLambda {
    @Composable
    operator fun invoke() {
        HeaderBonusContent(
            state = BonusInfoState(
                text = "Бонусы",
                link = ""
            ),
            color = null,
            onClick = {}
        )
    }
}
