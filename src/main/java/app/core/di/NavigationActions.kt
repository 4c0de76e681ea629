/*
 * Navigation and launch helpers. Three NavController extensions build a route string by filling
 * placeholders, and each pops the back stack up to recommendations. A Context extension opens the
 * main activity on the dashboard.
 */
@file:Suppress("UNCHECKED_CAST")

package app.core.di

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.navOptions
import my.beeline.hub.data.MainEnums
import my.beeline.hub.ui.main.MainActivity

fun NavController.navigateToOrderDetailsByOrderId(id: String) {
    navigate(
        route = "orderDetails/{orderId}/{caseId}".replace("{orderId}", id),
        navOptions = navOptions { popUpTo("recommendations") }
    )
}

fun NavController.navigateToOrderDetailsByCaseId(id: String) {
    navigate(
        route = "orderDetails/{orderId}/{caseId}".replace("{caseId}", id),
        navOptions = navOptions { popUpTo("recommendations") }
    )
}

/**
 * Example: id "7" gives the route "orderDateTime/7/false", because the initial flag is always
 * false here.
 */
fun NavController.navigateToOrderDateTime(id: String) {
    navigate(
        route = "orderDateTime/{orderId}/{initial}".replace(
            "{orderId}",
            id
        ).replace(
            "{initial}",
            "false"
        ),
        navOptions = navOptions { popUpTo("recommendations") }
    )
}

/**
 * Sends these extras to the intent factory, with SWIPE_INDEX and the referral dialog flag passed
 * as null.
 */
fun Context.openMainDashboard() {
    val intent = MainActivity.IntentFactory.createIntent(
        this,
        bundleOf(
            "INTENT_TYPE_ID" to MainEnums.MAIN_DASHBOARD.id,
            "IS_MEGA_BOTTOM_SHEET_OPEN" to false,
            "SWIPE_INDEX" to null,
            "CHANGE_ACCOUNT" to false,
            "IS_HITTER_REFERRAL_DIALOG_OPEN" to null
        )
    )
    startActivity(intent)
}
