/*
 * Hosts a child container that shows one of three payment screens, picked from a
 * PaymentsRootNavigationEvent and put in place with a replace on this fragment's own router. The
 * Navigation object owns both the router and the navigator holder. A navigator tied to
 * childFragmentManager and R.id.fragment_container is set in onResume and removed in onPause.
 * Activity results that arrive here are passed on to whichever child fragment the container
 * currently shows.
 */
package my.beeline.hub.ui.beeline_pay_services.paymentsroot

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import my.beeline.hub.R
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.Navigation
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewFragmentScreen
import my.beeline.hub.ui.beeline_pay_services.categories.simply.SimplyMainScreen
import my.beeline.hub.ui.beeline_pay_services.velnotix.VelnoTixScreen
import my.beeline.hub.ui.beeline_pay_services.paymentsroot.domain.PaymentsRootNavigationEvent

class PaymentsRootFragment : Fragment(R.layout.fragment_container) {

    /**
     * Every fragment instance builds its own Navigation around a fresh Router, so its commands
     * stay apart from any other router.
     */
    private val navigation = Navigation(Router())
    private val navigatorHolder: NavigatorHolder = navigation.navigatorHolder
    private val router: Router = navigation.router

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the fragment currently shown in the container
        val activeChildFragmentManager = (view as? FragmentContainerView)?.getFragment<Fragment>()
        // Nothing is forwarded when the root view is not a FragmentContainerView or holds no
        // fragment.
        activeChildFragmentManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun onNavigateToChild(child: PaymentsRootNavigationEvent) {
        // Offer opens its url in a web view screen, while the two objects map to fixed screens.
        // The when is exhaustive over the sealed interface, so adding a subtype forces a new
        // branch here.
        val screen = when(child){
            is PaymentsRootNavigationEvent.Offer -> WebViewFragmentScreen(child.url)
            PaymentsRootNavigationEvent.CheckRegistration -> VelnoTixScreen()
            PaymentsRootNavigationEvent.Payments -> SimplyMainScreen()
        }
        router.replace(screen)
    }

    override fun onPause() {
        super.onPause()
        // Removing the navigator on pause keeps the holder from referencing a paused fragment's
        // manager and activity.
        navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        // A new AppNavigator is built on every resume, because requireActivity may return a
        // different activity instance after recreation.
        navigatorHolder.setNavigator(
            AppNavigator(requireActivity(), R.id.fragment_container, childFragmentManager)
        )
    }
}
