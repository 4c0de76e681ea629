/*
 * Holds a title string together with a no-argument callback, as an immutable value.
 */
package app.auth4

data class Toolbar(
    val title: String,
    val onClick: () -> Unit
)
