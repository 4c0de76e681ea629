/*
 * Holds a button's title and the callback run when it is clicked.
 */
package app.auth4

data class ChangeAccountButton(
    val title: String,
    val onClick: () -> Any?,
)
