/*
 * Composable entry point that renders a single BannerSimmerItem and adds nothing else.
 */
package my.beeline.hub.ui.beeline_pay_services.banners.composeElements

import androidx.compose.runtime.Composable

@Composable
fun BannerSimmerComposable() {
    BannerSimmerItem()
}
