/*
 * Composable lambda calling ShopProductCreditInfo with two fixed strings written partly as Unicode
 * escapes.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.runtime.Composable

internal val shopProductCreditInfoLambda1: @Composable () -> Unit = {
    ShopProductCreditInfo("69 200 \u20b8", "12 \u043c\u0435\u0441")
}
