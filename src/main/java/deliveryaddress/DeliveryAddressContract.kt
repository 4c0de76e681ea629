/*
 * Declares what the delivery-address step of the MNP flow exposes: an immutable state snapshot and
 * user-event callbacks that an implementation reacts to. The state holds the form text, per-field
 * errors, the city choice and localized labels. Implementations are built through the nested
 * factory, which receives the parent component, a callback taking the collected DeliveryInfo and a
 * back reference.
 */
package deliveryaddress

import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.data.DeliveryInfo
import app.features.DeliveryMnpComponentImpl
import app.ui.contract.SlotContentRenderer
import my.beeline.hub.feature.mnp.root.OnBackReferenceD

interface DeliveryAddressContract : SlotContentRenderer {

    /**
     * Per-field errors are nullable, with null meaning no error, whereas the general error is a
     * non-null String; selectedCity may also be null.
     */
    data class DeliveryAddressState(
        val isLoading: Boolean,
        val localization: LocalizationText,
        val isDeliverySentSuccessfully: Boolean,
        val error: String,
        val number: String,
        val street: String,
        val house: String,
        val flat: String,
        val comment: String,
        val numberError: String?,
        val streetError: String?,
        val houseError: String?,
        val cityError: String?,
        val selectedCity: Dictionary?,
        val cityList: List<Dictionary>
    ) {
        /**
         * Every label and dialog text the screen shows is carried here, so the UI reads no strings
         * resources of its own.
         */
        data class LocalizationText(
            val errorTitle: String,
            val retry: String,
            val exitDialogTitle: String,
            val exitDialogConfirmText: String,
            val exitDialogCancelText: String,
            val numberRegistration: String,
            val deliveryOrderTime: String,
            val numberToCall: String,
            val courierWillCall: String,
            val city: String,
            val cityHelperText: String,
            val street: String,
            val homeNumber: String,
            val flatNumber: String,
            val comment: String,
            val deliveryPrice: String,
            val priceHelper: String,
            val orderNumber: String
        )
    }

    fun onBackClicked()
    fun onFinishClicked()
    fun onCitySelected(city: Dictionary)
    fun onScreenShown()

    /**
     * Builds the delivery step from the parent MNP component, a view-action callback and a
     * back reference.
     */
    interface DeliveryAddressComponentFactory {
        fun create(
            componentContext: DeliveryMnpComponentImpl,
            viewAction: (DeliveryInfo) -> Unit,
            onBackReference: OnBackReferenceD
        ): DeliveryAddressContract
    }

    /**
     * Lists the free-text inputs, one per String form field of the state; the city is absent,
     * having its own onCitySelected callback.
     */
    enum class AddressField { NUMBER, STREET, HOUSE, FLAT, COMMENT }


}
