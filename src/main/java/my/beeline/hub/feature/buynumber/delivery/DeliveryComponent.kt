/*
 * Declares the contract between a delivery form and its UI: the UI observes one immutable State
 * through a StateFlow and reports user actions through the callback methods. State holds the
 * address fields, an error string for some of them, the selected city, loading and failure flags,
 * and every display text. No implementation is shown here.
 */
package my.beeline.hub.feature.buynumber.delivery

import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.entity.Dictionary
import kotlinx.coroutines.flow.StateFlow

interface DeliveryComponent {
    /**
     * Consumers should re-render from each emitted State rather than cache separate field values.
     */
    val state: StateFlow<State>

    /**
     * One callback, keyed by field type, carries edits for several text fields.
     */
    fun onInputChanged(deliveryFieldType: DeliveryFieldType, inputText: String)
    fun onCityChanged(city: Dictionary)
    fun onBackClicked()
    fun onStartProcessClicked()
    fun onNextPageClick(pages: BuyNumbersPage)
    fun onFinishClicked()

    /**
     * Only localization lacks a default, so an initial State can be built from the texts alone.
     */
    data class State(
        val isLoading: Boolean = false,
        val defaultInfo: DefaultInfo? = null,
        val localization: LocalizationText,
        val processStart: ServerDrivenDesignDto? = null,
        val error: Throwable? = null,
        val number: String = "",
        val street: String = "",
        val house: String = "",
        val flat: String = "",
        val comment: String = "",
        val numberError: String? = null,
        val streetError: String? = null,
        val houseError: String? = null,
        val cityError: String? = null,
        val selectedCity: Dictionary? = null
    ) {
        // Nullable in State, so consumers must handle it being absent.
        data class DefaultInfo(
            val cityList: List<Dictionary>,
            val numberToBuy: NumberToBuy
        )

        data class LocalizationText(
            val exitDialogTitle: String,
            val exitDialogConfirmText: String,
            val exitDialogCancelText: String,
            val numberRegistration: String,
            val deliveryOrderTime: String,
            val numberToCall: String,
            val courierWillCall: String,
            val city: String,
            val street: String,
            val homeNumber: String,
            val flatNumber: String,
            val comment: String,
            val deliveryPrice: String,
            val priceHelper: String,
            val orderNumber: String
        )
    }
}
