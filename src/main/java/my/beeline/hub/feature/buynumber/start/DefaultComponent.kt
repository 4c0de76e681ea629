/*
 * Declares the start screen of the number-buying flow as a state stream of three display texts
 * plus back, finish and next-page callbacks.
 */
package my.beeline.hub.feature.buynumber.start

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage

interface DefaultComponent {

    val state: StateFlow<State>

    fun onBackClicked()
    fun onFinishedClicked()
    fun onNextPageClick(pages: BuyNumbersPage)

    data class State(
        val buyNumberTitle: String,
        val buyNumberDescription: String,
        val continueButtonTitle: String
    )
}
