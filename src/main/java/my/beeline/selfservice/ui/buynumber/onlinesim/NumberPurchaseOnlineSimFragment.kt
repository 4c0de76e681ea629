/*
 * Shows the Smart SIM instructions screen as a Compose view inside a Fragment. Its three texts
 * come from translation keys through the inherited localizationManager. The toolbar back action
 * calls goBack. The scan button first records an analytics event, then navigates to the QR scanner
 * destination.
 */
package my.beeline.selfservice.ui.buynumber.onlinesim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import my.beeline.selfservice.analytics.NumberPurchaseAnalytics

import compose.createComposeView

import kz.brivarix.odp.R

import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.qrscanner.SmartSimInstructionsPage

import org.koin.android.ext.android.inject

import theme.AppTheme

class NumberPurchaseOnlineSimFragment : BaseFragment() {

    /**
     * Resolved lazily from Koin on first use, which happens only inside the scan click.
     */
    private val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AppTheme {
                // The texts are translated when the composition runs, not on each click.
                SmartSimInstructionsPage(
                    textAboveImage = localizationManager.translate("smartsim_start_instructions"),
                    underImageText = localizationManager.translate("self_service.buy_number.sim_detail.instruction"),
                    scanQrText = localizationManager.translate("self_service.buy_number.sim_detail.scan_button_title"),
                    toolbarBackClick = { goBack() },
                    scanQrButtonClick = {
                        numberPurchaseAnalytics.smartSimScanQr()
                        findNavController().navigate(R.id.goto_qrFragment)
                    },
                )
            }
        }
    }
}
