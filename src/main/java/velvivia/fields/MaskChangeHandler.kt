/*
 * Copies text from a mask formatter into its UiFields model. A value that passes validation
 * against the field's mask configs is stored unmasked, and anything else stores an empty string.
 * Each formatted change also hides the row's error and clears action item errors.
 */
package velvivia.fields

import my.beeline.hub.utils.DorteDorServiceMaskUtils
import my.beeline.hub.data.models.velviVia.service.UiFields
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher

class MaskChangeHandler(
    val fields: UiFields,
    val holder: UiFieldsAdapter.FieldViewHolder,
    val adapter: UiFieldsAdapter
) : FormattedTextChangeListener {
    override fun beforeFormatting(maskedValue: String?, unmaskedValue: String?): Boolean = false

    override fun onTextFormatted(formatter: FormatWatcher?, value: String?) {
        if (value != null) {
            if (DorteDorServiceMaskUtils.getValidationStatus(value, fields.maskConfigs)) {
                fields.value = DorteDorServiceMaskUtils.getDataFromMask(value, fields.maskConfigs!!)
            } else {
                fields.value = ""
            }
            holder.binding.tilContent.isErrorEnabled = false
            adapter.clearActionStates()
        }
    }
}
