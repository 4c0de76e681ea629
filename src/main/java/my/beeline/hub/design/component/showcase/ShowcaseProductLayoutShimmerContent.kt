/*
 * Passes the seven-slot shimmer grid to ShowcaseProductLayoutShimmer as its content.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.runtime.Composable

@Composable
internal fun ShowcaseProductLayoutShimmerContent() {
    ShowcaseProductLayoutShimmer(
        content = { ShowcaseProductLayoutShimmerGridContent() }
    )
}
