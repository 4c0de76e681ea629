/*
 * Shows a list of services, taken from the fragment arguments, as a Compose screen, and turns user
 * actions into navigation or view model calls. getNewInstance puts the WeldeTecServicesArgs into
 * the bundle under "ARGS_SERVICES", and onCreateView reads them back under the same key, so the
 * two keys must match. A card click always opens price plan details. A switch toggle either opens
 * a web page or goes to ServicesViewModel.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec.services

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.WebViewScreen
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.ui.services.ServicesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeldeTecServicesFragment : AppFragment() {

    /**
     * Koin supplies this ViewModel lazily, scoped to this fragment, on first use in
     * handleSwitchCheck.
     */
    private val viewModel by viewModel<ServicesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        val arguments = arguments
        // On API 33 and above the typed getParcelable is used; older releases need the deprecated
        // untyped call plus a safe cast. Missing arguments, a value of another type or a null
        // serviceList all end up as an empty list.
        val serviceList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ARGS_SERVICES", WeldeTecServicesArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("ARGS_SERVICES") as? WeldeTecServicesArgs
        })?.serviceList ?: emptyList()

        InitiumTheme {
            WeldeTecServicesScreen(
                serviceList = ServiceList(serviceList),
                onServiceClick = { handleServiceClick(it) },
                onSwitchCheck = { data, isChecked -> handleSwitchCheck(data, isChecked) },
            )
        }
    }

    private fun handleServiceClick(data: OfferData) {
        router.navigateTo(PricePlanDetailsScreen(data))
    }

    private fun handleSwitchCheck(data: OfferData, isChecked: Boolean) {
        // Subscriptions are connected through their own web page
        if (isChecked && data.product?.serviceType == "subscription") {
            data.product?.connectionUrl?.let { url ->
                router.navigateTo(WebViewScreen(url, data.product?.name))
            }
        } else {
            viewModel.handleService(data, isChecked)
        }
    }

    companion object {
        fun getNewInstance(
            args: WeldeTecServicesArgs = WeldeTecServicesArgs(),
        ) = WeldeTecServicesFragment().apply {
            // The key must stay equal to the one read in onCreateView, or the screen gets an empty
            // list.
            arguments = Bundle().apply { putParcelable("ARGS_SERVICES", args) }
        }
    }
}
