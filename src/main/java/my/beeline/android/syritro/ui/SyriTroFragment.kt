/*
 * Hosts the SyriTro diagnostic flow in a fragment whose whole UI is a Compose nav host.
 * newInstance packs two arguments into the Bundle, the getters read them back, and SyriTroContent
 * turns them into a start route. As the user moves between routes, the nav host reports each route
 * back, and handleCurrentNavRoute sets the hosting SyriTroActivity's title and toolbar through
 * setActivityTitle and setToolbarVisible. Those two calls do nothing when the activity is of
 * another type.
 */
package my.beeline.android.syritro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import my.beeline.android.syritro.navigation.SyriTroNavHost
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.takeIfNotEmpty
import timber.log.Timber

internal class SyriTroFragment : BaseFragment() {

    companion object {
        /**
         * A null startDiagnostic is stored as false, and the default empty orderId is stored as
         * is; the orderId getter filters it through takeIfNotEmpty before SyriTroContent checks it
         * for null.
         */
        fun newInstance(startDiagnostic: Boolean? = false, orderId: String = "") =
            SyriTroFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("START_DIAGNOSTICS", startDiagnostic ?: false)
                    putString("ORDER_DETAILS", orderId)
                }
            }
    }

    private val orderId: String?
        get() = arguments?.getString("ORDER_DETAILS")?.takeIfNotEmpty()

    /**
     * False both when there are no arguments and when the key is absent, since Bundle.getBoolean
     * defaults to false.
     */
    private val startDiagnostic: Boolean
        get() = arguments?.getBoolean("START_DIAGNOSTICS") ?: false

    // Updates the toolbar title and visibility for the current navigation route.
    private fun handleCurrentNavRoute(route: String) {
        // Routes are compared as literal patterns, placeholders included. The three traffic
        // compensation routes only hide the toolbar and leave whatever title was set before, and
        // any route not listed gets the diagnostic title.
        when (route) {
            "recommendations" -> {
                setActivityTitle(localizationManager.getString("syritro.recommendations.title"))
                setToolbarVisible(true)
            }
            "orderDateTime/{orderId}/{initial}" -> {
                setActivityTitle(localizationManager.getString("syritro.datetime.title"))
                setToolbarVisible(true)
            }
            "diagnostic" -> {
                setActivityTitle("")
                setToolbarVisible(false)
            }
            "trafficCompensationSuccessImsDetails/{orderId}" -> setToolbarVisible(false)
            "trafficCompensationError" -> setToolbarVisible(false)
            "trafficCompensationSuccess" -> setToolbarVisible(false)
            "orderDetails/{orderId}/{caseId}" -> {
                setActivityTitle(localizationManager.getString("syritro.order.screentitle"))
                setToolbarVisible(true)
            }
            else -> {
                setActivityTitle(localizationManager.getString("syritro.diagnostic.title"))
                setToolbarVisible(true)
            }
        }
    }

    fun setActivityTitle(title: String) {
        // Does nothing when the fragment is not attached to a SyriTroActivity; exceptions
        // are logged rather than propagated.
        try {
            (activity as? SyriTroActivity)?.setTitle(title)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same guard as setActivityTitle; it is also handed to the nav host as onShowToolbar, so
     * screens can toggle the toolbar directly.
     */
    fun setToolbarVisible(visible: Boolean) {
        try {
            (activity as? SyriTroActivity)?.showToolbar(visible)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            SyriTroContent(this@SyriTroFragment)
        }
    }

    /**
     * The diagnostics nav host: START_DIAGNOSTICS opens "diagnostic", else an order id opens its
     * details (only {orderId} is filled in), else "recommendations". Each route change sets the
     * toolbar through handleCurrentNavRoute.
     */
    @Composable
    private fun SyriTroContent(fragment: SyriTroFragment) {
        val navController = rememberNavController()
        val orderId = fragment.orderId
        // startDiagnostic wins over an order id: with START_DIAGNOSTICS true and id 42 the start
        // is diagnostic; with it false the start is orderDetails/42/{caseId}, with the caseId
        // placeholder left literal.
        val startDestination = when {
            fragment.startDiagnostic -> "diagnostic"
            orderId != null -> "orderDetails/{orderId}/{caseId}".replace("{orderId}", orderId)
            else -> "recommendations"
        }
        SyriTroNavHost(
            localizationManager = fragment.localizationManager,
            navController = navController,
            startDestination = startDestination,
            currentNavRoute = { route -> route?.let(fragment::handleCurrentNavRoute) },
            onShowToolbar = fragment::setToolbarVisible,
        )
    }
}
