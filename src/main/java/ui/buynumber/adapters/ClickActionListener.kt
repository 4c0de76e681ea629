/*
 * Routes a click to one of several screens, chosen by the integer action code given at
 * construction. onClick casts target to the type that code expects and then calls that screen's
 * handler, dismisses a result dialog, or toggles the QR reader torch. A target of the wrong type
 * throws ClassCastException.
 */
package ui.buynumber.adapters

import android.view.View
import my.beeline.hub.game.ui.result.GameResultDialog
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentWebPageFragment
import app.ui.scanerror.ScanQrFragment

class ClickActionListener(private val forAction: Int, private val target: Any) : View.OnClickListener{

    companion object {
        const val FOR_SLOT = 0

        const val FOR_BUTTON = 1

        const val FOR_NUMBERS = 2

        const val FOR_WEBPAGE = 3

        const val FOR_CANCEL = 4

        private const val LIGHT_ON: Int = 1
        private const val LIGHT_OFF: Int = 0

    }

    override fun onClick(v: View?) {
        target.let { t ->
            when(forAction) {
                FOR_SLOT -> {(t as PeriodViewHolder.PeriodModel).onClick?.invoke()}
                FOR_BUTTON -> {NumbersFragment.onRegisterNumberClick(t as NumbersFragment, v)}
                FOR_NUMBERS -> {OrderContentV2Fragment.onSubmitClick(t as OrderContentV2Fragment, v)}
                FOR_WEBPAGE -> {BasePaymentWebPageFragment.onNavigationClick(t as BasePaymentWebPageFragment, v)}
                // The dialog is dismissed first, and then the optional callback from its params
                // runs.
                FOR_CANCEL -> {(t as GameResultDialog).dismissAllowingStateLoss()
                    t.params?.onClick?.invoke()}
                // Any other action toggles the torch of the QR code reader.
                else -> {(t as ScanQrFragment)
                    .also {
                        // The view tag holds the torch state. LIGHT_ON becomes LIGHT_OFF, while
                        // LIGHT_OFF, null or any other value becomes LIGHT_ON, so the first click
                        // on an untagged view gives 1 and switches the torch on.
                        t.qrCodeReaderView?.tag = when(t.qrCodeReaderView?.tag) {
                            LIGHT_ON -> LIGHT_OFF
                            else -> LIGHT_ON
                        }
                    }
                    .let {
                        // setTorchEnabled then follows the new tag, and nothing happens when
                        // qrCodeReaderView is null.
                        t.qrCodeReaderView
                    }
                    ?.setTorchEnabled(t.qrCodeReaderView?.tag == LIGHT_ON)}
            }
        }
    }
}
