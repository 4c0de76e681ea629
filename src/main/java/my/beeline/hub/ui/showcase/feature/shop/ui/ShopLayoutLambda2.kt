/*
 * Composable lambda rendering ShopLayout for testShopDataItem with null as the second argument.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.runtime.Composable

internal val shopLayoutLambda2: @Composable () -> Unit = {
    ShopLayout(testShopDataItem, null)
}
