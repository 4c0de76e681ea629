/*
 * Contract for a screen that reads three display texts from State and reports two user actions
 * back.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard

interface OpenJalleVioComponent {

    val state: State

    fun openSimplyUrl()
    fun onSwipeToCard()

    data class State(
        val title: String,
        val subTitle: String,
        val buttonText: String,
    )
}
