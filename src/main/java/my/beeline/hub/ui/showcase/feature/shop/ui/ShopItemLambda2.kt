/*
 * Composable lambda that renders a single ShopShimmerItem and nothing else.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.runtime.Composable

internal val shopItemLambda2: @Composable () -> Unit = {
    ShopShimmerItem()
}
