/*
 * Declares the GoldenNumbers screen contract, which is a back callback plus the immutable state
 * the screen renders, including its localized texts.
 */
package app.screens

import my.beeline.selfservice.entity.GoldenNumbers

interface GoldenNumbersComponent {

    fun onBackClicked()
    /**
     * ClickAction buys the number held in number. selectedItemId is passed to each NumberBody to
     * mark the chosen row.
     */
    data class State(
        val isLoading: Boolean,
        val isSearchLoading: Boolean,
        val serverDrivenDesignDto: Any? = null,
        val goldenNumbers: List<GoldenNumbers>?,
        val error: String?,
        val localization: LocalizationText,
        val searchedNumber: String,
        val number: String,
        val isButtonVisible: Boolean,
        val selectedItemId: Int,
    ) {
        data class LocalizationText(
            val chooseNumber: String,
            val searchNumber: String,
            val phoneNumberHint: String,
            val numberList: String,
            val buttonText: String,
        )
    }
}
