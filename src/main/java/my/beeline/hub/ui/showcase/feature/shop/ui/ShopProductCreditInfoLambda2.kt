/*
 * Composable lambda that renders only the ShopProductCreditInfoShimmer placeholder, with no
 * arguments.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.runtime.Composable

internal val shopProductCreditInfoLambda2: @Composable () -> Unit = {
    ShopProductCreditInfoShimmer()
}
