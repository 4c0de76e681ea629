/*
 * Composable wrapper that draws a PricePlanCard with the description as its subtitle. Tapping the
 * card runs onRetry, and the router is passed through unchanged.
 */
package app.pricing

import androidx.compose.runtime.Composable
import navigation4.Router

class FmcPricePlanHeaderItem(
    private val title: String,
    private val description: String,
    private val presenter: Router,
    private val onRetry: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        PricePlanCard(
            router = presenter,
            title = title,
            subtitle = description,
            onClick = onRetry,
        )
    }

}
