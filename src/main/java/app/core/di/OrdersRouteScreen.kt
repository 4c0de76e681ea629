package app.core.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import host.ScreenHost
import navhost.HostNavController
import app.orderdetails.compose.SyriTroOrdersScreen
import transition.RouteContentScope
import kotlin.jvm.functions.Function4

/**
 * Route content for the orders list; picking an order opens "order/{id}" on the same nav
 * controller.
 */
class OrdersRouteScreen(
    val modifier: ScreenHost,
    val navController: HostNavController,
) : Function4<RouteContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: RouteContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        SyriTroOrdersScreen(
            modifier,
            { id -> navController.navigate("order/$id") },
            null,
            p3,
            0,
        )
    }
}
