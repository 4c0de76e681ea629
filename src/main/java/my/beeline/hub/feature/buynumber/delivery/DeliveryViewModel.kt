/*
 * Holds the state of the number-delivery form and drives it from loading to submission. The
 * constructor fills the localized labels, and init loads the delivery regions and the number being
 * bought. The input handlers write each field into state, and checkDeliveryInputData validates
 * those fields before startProcess submits them through DeliveryUseCase. All state lives in one
 * MutableStateFlow, exposed read-only as deliveryState, and every change is made with update and
 * copy. Validation and submission read deliveryState.value, so they see whatever the input
 * handlers wrote before the call.
 */
package my.beeline.hub.feature.buynumber.delivery

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics
import my.beeline.hub.feature.buynumber.data.BuyNumberRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.delivery.DeliveryAddress

class DeliveryViewModel(
    private val repository: BuyNumberRepository,
    private val deliveryUseCase: DeliveryUseCase,
    private val buyNumberAnalytics: BuyNumberAnalytics,
    private val localizationManager: LocalizationManager,
    private val router: Router
) : InstanceKeeperViewModel() {

    /**
     * The labels are read once, at construction, and the shown code never reloads them.
     */
    private val mutableState = MutableStateFlow(
        DeliveryComponent.State(
            localization = DeliveryComponent.State.LocalizationText(
                localizationManager.getString("are_you_sure_you_want_cancel_process"),
                localizationManager.getString("yes_cancel_process_and_go_back"),
                localizationManager.getString("stay_on_this_page"),
                localizationManager.getString("number_registration"),
                localizationManager.getString("delivery_order_time_notification"),
                localizationManager.getString("number_to_call"),
                localizationManager.getString("courier_will_call"),
                localizationManager.getString("city"),
                localizationManager.getString("street"),
                localizationManager.getString("home_number"),
                localizationManager.getString("flat_number"),
                localizationManager.getString("comment_to_order"),
                localizationManager.getString("delivery_price"),
                localizationManager.getString("will_charge_from_balance_after_topup"),
                localizationManager.getString("order_number"),
            ),
        )
    )
    val deliveryState = mutableState.asStateFlow()

    init {
        // Both repository calls run in sequence in one coroutine, so the number is fetched even
        // when the regions call failed.
        viewModelScope.launch {
            val regions = repository.getDeliveryRegions()
            val numberToBuy = repository.getNumberToBuy()
            mutableState.update {
                // Default info is set only when regions succeeded and a number exists. A
                // successful regions call with a null number falls to else and leaves the state
                // unchanged. An error or exception from regions becomes the state's error whatever
                // the number is.
                when {
                    regions is ApiSuccess && numberToBuy != null ->
                        it.copy(defaultInfo = DeliveryComponent.State.DefaultInfo(regions.data, numberToBuy))
                    // ApiError carries no throwable, so its code and message are wrapped in a
                    // plain Throwable for the state.
                    regions is ApiError -> it.copy(error = Throwable("code: ${regions.code}, message: ${regions.message}"))
                    regions is ApiException -> it.copy(error = regions.e)
                    else -> it
                }
            }
        }
    }

    fun checkDeliveryInputData() {
        viewModelScope.launch {
            // The contact number must be exactly 10 digits long
            val numberError = if (deliveryState.value.number.isEmpty() ||
                deliveryState.value.number.length != 10
            ) {
                // The check counts characters, not digits. For example, "701234567" has 9
                // characters and gets this message, while any 10-character text passes.
                localizationManager.getString("registration_form_blank_error_message")
            } else {
                null
            }
            val streetError = if (deliveryState.value.street.isEmpty()) {
                localizationManager.getString("registration_form_blank_error_message")
            } else {
                null
            }
            val houseError = if (deliveryState.value.house.isEmpty()) {
                localizationManager.getString("registration_form_blank_error_message")
            } else {
                null
            }
            // This fails both when no city was picked and when the picked Dictionary has a null
            // value.
            val cityError = if (deliveryState.value.selectedCity?.value == null) {
                localizationManager.getString("registration_form_blank_error_message")
            } else {
                null
            }
            // Submission needs all four checks to pass. Any failure skips submission and publishes
            // all four error fields together, with null for each field that passed.
            if (numberError == null && streetError == null && houseError == null && cityError == null) {
                // Flat and comment are not validated and are sent as typed, possibly empty.
                val deliveryInfo = DeliveryInfo(
                    regionName = deliveryState.value.selectedCity?.value,
                    regionId = deliveryState.value.selectedCity?.code,
                    displayAddress = DeliveryAddress(
                        flat = deliveryState.value.flat,
                        home = deliveryState.value.house,
                        street = deliveryState.value.street
                    ),
                    contactNumber = deliveryState.value.number,
                    notes = deliveryState.value.comment,
                )
                // Submission runs in its own coroutine, launched by startProcess, and this
                // coroutine ends right after.
                startProcess(deliveryInfo)
                return@launch
            }
            mutableState.update {
                it.copy(
                    numberError = numberError,
                    streetError = streetError,
                    houseError = houseError,
                    cityError = cityError,
                )
            }
        }
    }

    private fun startProcess(deliveryInfo: DeliveryInfo) {
        viewModelScope.launch {
            // isLoading brackets the use-case call and is cleared in the same update that writes
            // the result.
            mutableState.update { it.copy(isLoading = true) }
            val result = deliveryUseCase.startProcess(deliveryInfo)
            // processStart and error are taken straight from the use-case result, so each new
            // attempt overwrites the previous outcome.
            mutableState.update { it.copy(isLoading = false, processStart = result.success, error = result.error) }
        }
    }

    fun onFinishClicked() {
        // Closing is delegated to the router, and no state is changed.
        router.finishChain()
    }

    fun onInputChanged(
        deliveryField: DeliveryFieldType,
        inputText: String
    ) {
        // Only the raw text is stored. Errors shown for a field stay until checkDeliveryInputData
        // runs again.
        mutableState.update { state ->
            when (deliveryField) {
                DeliveryFieldType.NUMBER -> state.copy(number = inputText)
                DeliveryFieldType.STREET -> state.copy(street = inputText)
                DeliveryFieldType.HOUSE -> state.copy(house = inputText)
                DeliveryFieldType.FLAT -> state.copy(flat = inputText)
                DeliveryFieldType.COMMENT -> state.copy(comment = inputText)
            }
        }
    }

    fun onCityChanged(city: Dictionary) {
        mutableState.update {
            it.copy(selectedCity = city)
        }
    }

    companion object
}
