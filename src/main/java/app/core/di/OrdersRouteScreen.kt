/*
 * Supplies the composable content for the orders list route by rendering the orders screen with a
 * callback that turns a chosen order id into navigation.
 */
package app.core.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import localization.Translator
import androidx.navigation.NavHostController
import app.orderdetails.compose.SyriTroOrdersScreen
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

class OrdersRouteScreen(
    val modifier: Translator,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // An id of 7 navigates to "order/7".
        SyriTroOrdersScreen(
            modifier,
            { id -> navController.navigate("order/$id") },
            null,
            p3,
            0,
        )
    }
}
