/*
 * Declares the contract between the golden-numbers screen and its logic. The UI collects state and
 * the nextPage signals, and reports clicks, typed search text, back presses and reservation
 * requests through the methods.
 */
package my.beeline.hub.feature.buynumber.numbers

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.GoldenNumbers

interface GoldenNumbersComponent {
    val state: StateFlow<State>
    /**
     * Emits Unit, so it signals only that the screen should move on and carries no data.
     */
    val nextPage: SharedFlow<Unit>

    /**
     * State.selectedItemId keeps -1 while no item has been chosen.
     */
    fun onGoldenNumberClicked(number: String, id: Int)
    fun onNumbersTyped(number: String)
    fun onBackClicked()

    fun onNextPageClick(pages: BuyNumbersPage)

    fun reserveNumber(deviceId: String, number: String)

    /**
     * The defaults describe an idle screen with nothing loading, no list or error, empty texts and
     * no selection, so only localization has to be supplied.
     */
    data class State(
        val isLoading: Boolean = false,
        val isSearchLoading: Boolean = false,
        val serverDrivenDesignDto: ServerDrivenDesignDto? = null,
        val goldenNumbers: List<GoldenNumbers>? = null,
        val error: String? = null,
        val localization: LocalizationText,
        val searchedNumber: String = "",
        val number: String = "",
        val isButtonVisible: Boolean = false,
        val selectedItemId: Int = -1
    ) {
        // Texts for the screen's headings, input hint, list title and button.
        data class LocalizationText(
            val chooseNumber: String,
            val searchNumber: String,
            val phoneNumberHint: String,
            val numberList: String,
            val buttonText: String,
        )
    }
}
