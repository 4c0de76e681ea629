package payment.transfer

import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.beeline_pay.SelectorModel as PaySelectorModel

/** A row of the operator list: kind 0 makes the row's operator the recipient's; the list then closes. */
class SelectorClickListener(
    val fragment: PhonePaymentFragment,
    val model: SelectorModel,
    val kind: Int,
    val dialog: ListDialogFragment
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.viewModel.onOperatorClick(PaySelectorModel(model.id, model.name))
        }
        dialog.dismiss()
    }
}
