package app.di47

import kotlinx.coroutines.flow.StateFlow

/**
 * Screen of the balance-transfer flow shown when the subscriber's tariff does not allow a
 * transfer: a title, a description and one confirm button, with a back action in the toolbar.
 */
interface IncorrectTariffComponent {

    /** What the screen shows; the title is used both in the top bar and as the heading. */
    val state: StateFlow<State2>

    /** Back arrow of the toolbar. */
    fun onBackClick()

    /** The button at the bottom of the screen. */
    fun onConfirmClick()

    data class State2(
        val topAppBarTitle: String,
        val description: String,
        val buttonText: String,
    )

    /** Dependencies the screen hands its results to (see AppDependencies). */
    interface Output
}
