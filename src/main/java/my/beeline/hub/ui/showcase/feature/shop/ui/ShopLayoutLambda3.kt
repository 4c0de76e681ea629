/*
 * Composable lambda that renders only ShopShimmerLayout, which takes no arguments.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.runtime.Composable

internal val shopLayoutLambda3: @Composable () -> Unit = {
    ShopShimmerLayout()
}
