/*
 * Defines what the JalleVio card UI expects: click and dismiss callbacks plus its three texts.
 */
package app.jallevio.ui

interface OpenJalleVioContract {
    fun onPrimaryClick()
    fun onDismiss()
    val state: State

    data class State(
        val title: String,
        val subTitle: String,
        val buttonText: String,
    )
}
