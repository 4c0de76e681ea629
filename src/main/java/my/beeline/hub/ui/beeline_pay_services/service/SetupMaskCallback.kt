/*
 * Receives each formatted result from a decoro mask watcher on the recipient field and updates the
 * view model. Valid text sets the recipient id to the value extracted through the mask and sets
 * the display to the formatted text; invalid text clears both. For services in either phone-prefix
 * set it also refreshes the owner name, passing an empty name with true when the input is invalid.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.DorteDorServiceMaskUtils
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher

class SetupMaskCallback(private val uiFields: UiFields, private val fragment: ServiceVelviViaFragment) :
        FormattedTextChangeListener {
    override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
        return false
    }

    override fun onTextFormatted(formatter: FormatWatcher?, formattedText: String?) {
        // A null formatted text leaves the view model untouched.
        formattedText?.let {
            val isValid = DorteDorServiceMaskUtils.getValidationStatus(formattedText, uiFields.maskConfigs)
            if (isValid) {
                fragment.viewModel.recepientId = DorteDorServiceMaskUtils.getDataFromMask(it, uiFields.maskConfigs!!)
                fragment.viewModel.receipientDisplay = it
                if (DorteDorConstants.PHONE_PREFIX_7_SET.contains(fragment.serviceId) || DorteDorConstants.PHONE_PREFIX_996_SET.contains(fragment.serviceId)) {
                    fragment.viewModel.updateDisplayName(it)
                }
            } else {
                if (DorteDorConstants.PHONE_PREFIX_7_SET.contains(fragment.serviceId) || DorteDorConstants.PHONE_PREFIX_996_SET.contains(fragment.serviceId)) {
                    fragment.viewModel.updateDisplayName("", true)
                }
                fragment.viewModel.recepientId = ""
                fragment.viewModel.receipientDisplay = ""
            }
        }
    }
}
