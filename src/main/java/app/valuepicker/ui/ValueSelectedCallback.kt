/*
 * Applies a list-dialog choice: the field takes its value as local title and its key as value,
 * then the dialog closes and the host list redraws.
 */
package app.valuepicker.ui

import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.velviVia.service.Values

internal class ValueSelectedCallback(
    val uiFields: UiFields,
    val selectedValues: Values,
    val dialog: ListDialogFragment,
    val host: PaymentRepeatFragment,
) : () -> Unit {

    override fun invoke() {
        uiFields.localTitle = selectedValues.value
        uiFields.value = selectedValues.key
        dialog.dismiss()
        host.binding.itemList.adapter?.notifyDataSetChanged()
    }
}
