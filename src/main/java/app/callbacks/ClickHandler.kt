/*
 * Routes a view click to one action, chosen by the kind fixed at construction and applied to
 * target, which must have the type that kind expects or the cast throws ClassCastException. Kind 0
 * builds a balance payment from the QR fragment's view model, raises loading and sends the
 * request, leaving the response to PayByBalanceCallback. Other kinds forward the click to the
 * target's handler or check the contacts permission.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.balancetransfer.BalanceTransferFragment
import app.clicks.ServicePayFragment
import app.dispatch.DispatchFunction
import app.ui.adapters.DateFilterViewHolder
import app.ui.items.TulparViewHolder
import com.google.gson.Gson
import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.models.payment.FieldsMap
import kz.fenvario.qr_pay_sdk.models.payment.PayByBalance
import my.beeline.hub.ui.dialog.PermissionDialogFactory

/** Click listener whose action is chosen by [kind] and applied to [target]. */
class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Fixes kind 4 with model as target; holder is not kept.
     */
    constructor(model: Any, holder: TulparViewHolder) : this(4, model)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as QrConfirmFragment
                val viewModel = fragment.viewModel
                val json = viewModel.qrPayModel.fields
                // The fields value is a JSON string that Gson decodes into FieldsMap. The same
                // fields object goes into the request and to the callback.
                val fields = (Gson().fromJson(json, FieldsMap::class.java) as FieldsMap).fields
                val payRequest = PayByBalance().apply {
                    qrCode = viewModel.qrPayModel.qrCode
                    this.fields = fields
                    partner = "partner_c"
                }
                // Loading is raised before enqueue, which returns at once; the response is handled
                // later by PayByBalanceCallback with this view model.
                viewModel.loading.postValue(true)
                RestClient.getClientRestClient().payByBalance(payRequest)
                    .enqueue(PayByBalanceCallback(viewModel, fields))
            }
            1 -> (target as DateFilterViewHolder.DateFilterModel).onClick?.invoke()
            2 -> (target as ServicePayFragment).onPayClicked()
            3 -> (target as DispatchFunction).invoke(view)
            4 -> target as TulparViewHolder.TulparModel
            else -> {
                val fragment = target as BalanceTransferFragment
                // A detached fragment has no activity, so nothing happens; the dialog is requested
                // only while READ_CONTACTS is not granted.
                if (fragment.activity != null &&
                    ContextCompat.checkSelfPermission(fragment.activity!!, Manifest.permission.READ_CONTACTS) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionDialogFactory.getPermissionDialog(
                        fragment.getContact,
                        fragment.requireActivity(),
                        Manifest.permission.READ_CONTACTS
                    )
                }
            }
        }
    }
}
