/*
 * Routes a view click to one screen-specific action, chosen by the integer kind, and casts owner
 * to the type that kind expects. Each branch reads the state it needs straight from its owner and
 * hands the work to that owner's view model, dialog or activity. The kind and the owner type must
 * match, or the cast throws ClassCastException.
 */
package app.favorites

import android.view.View
import app.phone.DialogAction
import my.beeline.hub.utils.Event
import ui.dialog.ConfirmDialog
import my.beeline.hub.data.models.velviVia.ConfirmDialogResponse
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmFragment
import my.beeline.hub.ui.velviViaServices.WebViewPaymentActivity
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen
import app.services.ui3.ServiceViewHolder
import my.beeline.hub.ui.main.offers.priceplan.constructor.PricePlanConstructorFragment

// One click listener shared by several screens; kind selects which owner it serves.
class ClickHandler(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The rename button is enabled only while NameWatcher sees non-blank text, so
                // newName is normally non-blank here.
                val fragment = owner as RenameFavoriteFragment
                val viewModel = fragment.viewModel
                val newName = fragment.binding.etNewName.text.toString()
                val service = viewModel.selectedService
                // With no selected service the click does nothing; otherwise the service itself is
                // renamed in place and then posted as a one-shot Event.
                if (service != null) {
                    service.name = newName
                    viewModel.favoritesInput.postValue(Event(service))
                }
            }
            1 -> {
                val fragment = owner as PricePlanConstructorFragment
                val viewModel = fragment.viewModel
                val actionUrl = fragment.payUrl
                val offerData = viewModel.pricePlan
                // When pricePlan holds no value yet, productType is null and
                // deferredConnectionAllowed falls back to false.
                val productType = offerData.value?.product?.productType
                val deferredConnectionAllowed = offerData.value?.deferredConnectionAllowed ?: false
                viewModel.createOrder(actionUrl, productType, deferredConnectionAllowed)
            }
            2 -> {
                val holder = owner as ServiceViewHolder
                // Navigation happens only when the holder has a selected model that carries a
                // service.
                holder.selectedModel?.service?.let { holder.viewModel.value.navigate(PricePlanDetailsScreen(it)) }
            }
            3 -> {
                val fragment = owner as PasswordConfirmFragment
                fragment.viewModel.getAccountInfo(fragment.account)
            }
            4 -> {
                val dialog = owner as ConfirmDialog
                // A fresh response only marks the positive action, so the dialog's caller reads it
                // as a confirmation.
                val response = ConfirmDialogResponse()
                response.actionResponseCode = DialogAction.POSITIVE
                dialog.sendResponse(response)
            }
            else -> (owner as WebViewPaymentActivity).onBackPressed()
        }
    }
}
