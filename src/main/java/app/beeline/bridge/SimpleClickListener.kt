/*
 * Routes a click by kind: 0 passes the clicked view to ServiceVelviViaFragment's comment handler,
 * and any other kind opens TransportPaymentFragment's QR scanner.
 */
package app.beeline.bridge

import android.view.View
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaFragment
import androidx.fragment.app.Fragment
import app.jalvolor.TransportPaymentFragment

class SimpleClickListener(val kind: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ServiceVelviViaFragment).handleSelectedComment(view)
            else -> (target as TransportPaymentFragment).openQrScanner()
        }
    }
}
