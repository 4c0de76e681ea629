/*
 * Hosts the user's own tariff screen as a Compose view, wiring in an injected view model, router
 * and localization manager. onCreate reads the FWA flag from the arguments and initializes the
 * view model with a configure-price-plan link before any view is built. The composable content
 * receives the fragment itself and calls back through its internal members. Those members navigate
 * to deep links, stories or super-power content, or open the priority service dialog.
 */
package my.beeline.hub.ui.tariff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.navigation.SuperPowerContentScreen
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageFragment
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageViewModel
import my.beeline.hub.ui.tariff.PriorityServiceDialog
import org.koin.android.ext.android.inject

class TelcoMyTariffFragment : Fragment() {

    /**
     * Obtained through Koin's inject() rather than a view-model delegate, so its lifetime follows
     * the Koin definition.
     */
    internal val viewModel: PricePlanPageViewModel by inject()
    private val router: Router by inject()
    internal val localizationManager: LocalizationManager by inject()

    internal var isFwa: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Validates the passed display type; an unknown value fails here
        arguments?.getString(ARGUMENT_KEY_TYPE)?.let { PricePlanPageFragment.Type.valueOf(it) }
        // requireArguments throws if no bundle was set; getInstance always sets one, with false as
        // the default flag.
        isFwa = requireArguments().getBoolean(BUNDLE_KEY_IS_FWA)
        // Runs on every creation of the fragment, including recreation after a configuration
        // change.
        viewModel.init(getString(R.string.fmc_configure_priceplan_link))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return fragmentComposeView {
            InitiumTheme {
                TelcoMyTariffContent(this@TelcoMyTariffFragment)
            }
        }
    }

    internal fun onDeeplink(url: String) {
        // Strips the redirect wrapper before handing the link to the router
        router.navigateTo(DeepLinkScreen(url.replace("https://links.example/redirect?url=", "")))
    }

    internal fun onPriorityClick(service: PriorityService?) {
        // A null service is ignored; otherwise the dialog goes on the activity's fragment manager
        // under a fixed tag.
        if (service != null) {
            PriorityServiceDialog.newInstance(service)
                .show(requireActivity().supportFragmentManager, "PriorityServiceDialog")
        }
    }

    internal fun openSebStories() {
        router.navigateTo(StoryScreen(storyCategoryType = "SEB_OWNER"))
    }

    internal fun openSuperPowerContent(content: String) {
        router.navigateTo(SuperPowerContentScreen(content))
    }

    companion object {
        private const val ARGUMENT_KEY_TYPE: String = "display_type"
        private const val BUNDLE_KEY_IS_FWA: String = "is_fwa"

        /**
         * Puts only the FWA flag in the bundle, so the display-type check in onCreate is skipped
         * for instances built here.
         */
        fun getInstance(isFwa: Boolean = false) = TelcoMyTariffFragment().apply {
            arguments = bundleOf(
                BUNDLE_KEY_IS_FWA to isFwa
            )
        }
    }
}
