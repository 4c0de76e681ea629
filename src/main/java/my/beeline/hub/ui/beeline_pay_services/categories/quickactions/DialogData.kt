/*
 * Holds the title and body text of a dialog to show.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions

data class DialogData(
    val title: String,
    val body: String
)
