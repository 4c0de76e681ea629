package app.core.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import datetime.DateTimeScreen
import localization.Translator
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

/**
 * Route content for choosing an order date and time; arguments are read from the passed entry
 * rather than the current one.
 */
class OrderDateTimeRouteScreen(
    val modifier: Translator,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // Nothing is shown when the order id is missing or not a number
        p2.arguments
            ?.getString("orderId")
            ?.toIntOrNull()
            ?.let { orderId ->
                val initialFromSearch =
                    p2.arguments
                        ?.getBoolean("initial") ?: false
                // Both the close and the result callbacks just pop back, so a chosen value is not
                // handed to the previous route here; a missing "initial" flag reads as false.
                DateTimeScreen(
                    orderId,
                    initialFromSearch,
                    modifier,
                    { navController.popBackStack() },
                    { _ -> navController.popBackStack() },
                    null,
                    p3,
                    0,
                )
            }
    }
}
