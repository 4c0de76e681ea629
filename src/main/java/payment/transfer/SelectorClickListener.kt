package payment.transfer

import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.SelectorModel

/** A row of the operator list: kind 0 makes the row's operator the recipient's; the list then closes. */
class SelectorClickListener(
    val fragment: PhonePaymentFragment,
    val model: SelectorModel,
    val kind: Int,
    val dialog: ListDialogFragment
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val viewModel = fragment.viewModel
            viewModel.operatorId = model.id
            viewModel.operatorName.set(model.name)
            viewModel.refreshState()
        }
        dialog.dismiss()
    }
}
