/*
 * Shows a Compose instruction screen in the Beeline theme. It fills SmartSimInstructionsPage with
 * three translated strings and routes the page's back and scan actions to navigation.
 */
package my.beeline.selfservice.ui.buynumber.onlinesim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.qrscanner.SmartSimInstructionsPage

class SmartSimInstructionsFragment : BaseFragment() {
    /**
     * Returns the view built by createComposeView instead of inflating a layout, so the inflater
     * and container parameters play no part in the result.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        Theme(brand = Brand.BEELINE) {
            SmartSimInstructionsPage(
                textAboveImage = localizationManager.translate("smartsim_start_instructions"),
                underImageText = localizationManager.translate("self_service.buy_number.sim_detail.instruction"),
                scanQrText = localizationManager.translate("self_service.buy_number.sim_detail.scan_button_title"),
                toolbarBackClick = { goBack() },
                scanQrButtonClick = {
                    // Leave this screen and open the scanner in its place
                    navController().popBackStack()
                    navController().navigate(R.id.action_global_simScanner, null)
                },
            )
        }
    }
}
