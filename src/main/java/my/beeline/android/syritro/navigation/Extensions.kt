/*
 * Extension helpers that move the user between the SyriTro screens or out to other activities.
 * Navigation calls build a route from the SyriTroNavRoute constants, filling path placeholders by
 * plain string replacement, and most pop the back stack to Recommendations so that screen stays
 * beneath the new one. The Context helpers instead start activities: the dashboard, the
 * contact-number change and the system dialer.
 */
package my.beeline.android.syritro.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoActivity

fun NavHostController.openDiagnostics(navOptions: NavOptions? = null) =
    navigate(
        route = SyriTroNavRoute.Diagnostic,
        navOptions = navOptions,
    )

/**
 * Maps a full-scan result to the next screen: NEGATIVE_BALANCE and LOGIN_BLOCKED go to Block,
 * ACTIVE_IMS and ACTIVE_CASES go to Orders, and every other status goes to Problem; each pops back
 * to Recommendations without removing it.
 */
fun NavHostController.navigateFullScanStatus(status: SyriTroFullscanStatus) {
    when (status) {
        SyriTroFullscanStatus.NEGATIVE_BALANCE -> navigate(SyriTroNavRoute.Block, navOptions { popUpTo(SyriTroNavRoute.Recommendations) })
        SyriTroFullscanStatus.LOGIN_BLOCKED -> navigate(SyriTroNavRoute.Block, navOptions { popUpTo(SyriTroNavRoute.Recommendations) })
        SyriTroFullscanStatus.ACTIVE_IMS, SyriTroFullscanStatus.ACTIVE_CASES -> navigate(SyriTroNavRoute.Orders, navOptions { popUpTo(SyriTroNavRoute.Recommendations) })
        else -> navigate(SyriTroNavRoute.Problem, navOptions { popUpTo(SyriTroNavRoute.Recommendations) })
    }
}

fun NavHostController.openProblem() =
    navigate(SyriTroNavRoute.Problem, navOptions { popUpTo(SyriTroNavRoute.Recommendations) })

/**
 * Only the {orderId} placeholder is filled, so id "42" gives "orderDetails/42/{caseId}".
 */
fun NavHostController.openOrderDetails(id: String) =
    navigate(
        route = SyriTroNavRoute.OrderDetails.replace("{orderId}", id),
        navOptions = navOptions { popUpTo(SyriTroNavRoute.Recommendations) }
    )

fun NavHostController.openCaseDetails(id: String) =
    navigate(
        route = SyriTroNavRoute.OrderDetails.replace("{caseId}", id),
        navOptions = navOptions { popUpTo(SyriTroNavRoute.Recommendations) }
    )

fun Context.openDashboardScreen() =
    startActivity(DashboardScreen().getActivityIntent(this))

/**
 * The initial flag is always passed as "false", so id "42" yields "orderDateTime/42/false".
 */
fun NavHostController.openOrderDateTime(id: String) =
    navigate(
        route = SyriTroNavRoute.OrderDateTime
            .replace("{orderId}", id)
            .replace("{initial}", "false"),
        navOptions = navOptions { popUpTo(SyriTroNavRoute.Recommendations) }
    )

fun Context.openChangeContactNumberScreen(contactNumber: String) {
    startActivity(ChangeContactInfoActivity.getIntentForChangeWithoutOtp(this, contactNumber))
}

/**
 * popUpTo names this same route, so screens above an existing copy are cleared, that copy is kept,
 * and the new one is pushed on top.
 */
fun NavHostController.openTrafficCompensationSuccess() =
    navigate(
        route = SyriTroNavRoute.TrafficCompensationSuccess,
        navOptions = navOptions { popUpTo(SyriTroNavRoute.TrafficCompensationSuccess) }
    )

fun NavHostController.openTrafficCompensationSuccessImsDetails(id: String) =
    navigate(
        route = SyriTroNavRoute.TrafficCompensationSuccessImsDetails
            .replace("{orderId}", id),
        navOptions = navOptions { popUpTo(SyriTroNavRoute.TrafficCompensationSuccessImsDetails) }
    )

fun NavHostController.openTrafficCompensationError() =
    navigate(
        route = SyriTroNavRoute.TrafficCompensationError,
        navOptions = navOptions { popUpTo(SyriTroNavRoute.TrafficCompensationError) }
    )

/**
 * ACTION_DIAL only opens the dialer with the number filled in, and the user places the call, so no
 * call permission is needed.
 */
fun Context.openCallScreen(phoneNumber: String) {
    val callIntent =  Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:$phoneNumber")
    startActivity(callIntent)
}
