/*
 * Supplies the composable content for the order details route. It reads the order and case ids
 * from the passed back-stack entry and takes the Android context from the composer. It renders the
 * details screen with callbacks for finishing the activity, opening an order route, dialing,
 * emailing, navigating and going back.
 */
package app.core.di

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import localization.Translator
import androidx.navigation.NavHostController
import syritro.orders.details.SyriTroOrderDetailsScreen
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

class OrderDetailsRouteScreen(
    val modifier: Translator,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // Both ids stay strings here; the screen gets them through toIntOrNull, so a missing or
        // non-numeric value such as "abc" arrives as null.
        val orderId = p2.arguments?.getString("orderId")
        val caseId = p2.arguments?.getString("caseId")
        val context = p3.consume(LocalContext)
        // The order callback builds its route from the unparsed string, so "42" gives "order/42".
        SyriTroOrderDetailsScreen(
            modifier,
            orderId?.toIntOrNull(),
            caseId?.toIntOrNull(),
            { (context as? Activity)?.finish() },
            { navController.navigate("order/$orderId") },
            { phone -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
            { email -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) },
            { route -> navController.navigate(route) },
            { navController.popBackStack() },
            null,
            null,
            p3,
            0,
        )
    }
}
