/*
 * Declares the delivery-order contract: one setter for the chosen city and the immutable state a
 * delivery form renders. DeliveryState holds the loading flag, any error, the server-driven
 * process result, the entered address and comment text, per-field error messages and the selected
 * city. Nested types carry the loaded city list with the number being bought, and the screen's
 * text.
 */
package app.buynumber.delivery

import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.entity.Dictionary

/**
 * Сomponent is responsible for delivery orders logic
 */
interface DeliveryComponent {
    /**
     * In DeliveryComponentImpl this only replaces selectedCity in the view model's form state.
     */
    fun setCity(city: Dictionary)

    data class DeliveryState(
        val isLoading: Boolean,
        val defaultInfo: DefaultInfo?,
        val localization: LocalizationText,
        val processStart: ServerDrivenDesignDto?,
        val error: Throwable?,
        val number: String,
        val street: String,
        val house: String,
        val flat: String,
        val comment: String,
        val numberError: String?,
        val streetError: String?,
        val houseError: String?,
        val cityError: String?,
        val selectedCity: Dictionary?
    ) {
        // getRegions sets this only when loadNumbers succeeds, pairing the returned list with the
        // loaded number offer.
        data class DefaultInfo(
            val cityList: List<Dictionary>,
            val numberToBuy: NumberToBuy,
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
            val orderNumber: String,
        )
    }
}
