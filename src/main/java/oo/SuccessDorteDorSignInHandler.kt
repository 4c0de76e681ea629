package oo

import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.myqr.MyQRFragment
import my.beeline.hub.utils.Event

/**
 * MyQRFragment's observer of a successful DorteDor sign-in: the token is stored (loadQrCode sends
 * it as the authorization header) and the QR code is then loaded.
 */
class SuccessDorteDorSignInHandler(private val fragment: MyQRFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        value.getContentIfNotHandled()?.let { token ->
            fragment.preferences.dorteDorToken = token
            fragment.loadQrCode()
        }
    }
}
