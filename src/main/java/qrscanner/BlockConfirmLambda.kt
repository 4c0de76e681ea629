package qrscanner

import androidx.lifecycle.Observer
import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray
import my.beeline.hub.ui.qr.pay.QRPayFragment
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.Event

/** A payment QR's fields open the QR payment screen in the scanner's place, with the scanned code. */
class BlockConfirmLambda(private val fragment: QRScannerFragment) : Observer<Event<FieldsArray>> {
    override fun onChanged(value: Event<FieldsArray>) {
        value.getContentIfNotHandled()?.let { fields ->
            val pay = QRPayFragment().also { it.fieldsArray = fields; it.qrCode = fragment.qrText }
            fragment.parentFragmentManager.beginTransaction().replace(fragment.id, pay).addToBackStack(null).commit()
        }
    }
}
