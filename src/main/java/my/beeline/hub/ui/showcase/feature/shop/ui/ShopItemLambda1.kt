/*
 * Composable lambda that renders ShopItem for testShopItem, passing it an empty lambda as the
 * second argument.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.runtime.Composable

internal val shopItemLambda1: @Composable () -> Unit = {
    ShopItem(testShopItem, {})
}
