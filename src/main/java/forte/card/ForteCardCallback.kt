/*
 * Each kind runs its own body. 0 writes the support path and close flag from a Bundle into the
 * ForteCardViewModel uiState. 1 turns Coordinates into a rect on the DeliveryViewModel. 2 replaces
 * the contacts of an AddAccountFragment and filters them again. Any other kind fills the phone and
 * unit fields of a BalanceTransferFragment. Every branch casts both target and argument, so the
 * caller must pass types that match the kind or a ClassCastException is thrown. Every call returns
 * Unit.
 */
package forte.card

import android.os.Bundle
import addaccount.AddAccountFragment
import app.balancetransfer.BalanceTransferFragment
import my.beeline.hub.utils.Event
import resources.ResourcesHelper
import layout.Coordinates
import my.beeline.hub.data.models.velviVia.ContactModel
import delivery.DeliveryViewModel
import kotlinx.coroutines.flow.update

// Shared callback for several screens; kind selects which body runs against target.
class ForteCardCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null Bundle gives an empty openSupport and a false toClose.
                val bundle = p1 as Bundle?
                val uiState = (target as ForteCardViewModel).uiState
                uiState.update { state ->
                    state.copy(
                        openSupport = bundle?.getString("path") ?: "",
                        toClose = bundle?.getBoolean("close", false) ?: false,
                    )
                }
            }
            1 -> {
                val coordinates = p1 as Coordinates
                val rect = ResourcesHelper.toRect(coordinates)
                (target as DeliveryViewModel).rect = rect
            }
            2 -> {
                val event = p1 as Event<*>
                // A null content leaves the current contacts and adapter as they are.
                val content = event.peekContent() as ArrayList<ContactModel>?
                if (content != null) {
                    (target as AddAccountFragment).contacts.clear()
                    (target as AddAccountFragment).contacts.addAll(content)
                    (target as AddAccountFragment).adapter?.notifyDataSetChanged()
                    (target as AddAccountFragment).adapter?.let {
                        // Runs only when an adapter exists; filtering uses whatever is typed in
                        // the phone field.
                        it.ContactFilter()
                            .filter((target as AddAccountFragment).mBinding.etPhone.text.toString())
                    }
                }
            }
            else -> {
                val phone = p1 as String
                (target as BalanceTransferFragment).binding.phoneText.setText(phone)
                // The unit text comes from the string provider under the key "gb".
                val suffix = (target as BalanceTransferFragment).stringProvider.getString("gb")
                (target as BalanceTransferFragment).binding.unitText.setText(suffix)
            }
        }

        return Unit
    }
}
