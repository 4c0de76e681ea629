/*
 * Holds a resend button's title and optional click callback, empty by default.
 */
package app.auth4

data class ResendButton(
    val title: String = "",
    val onClick: (() -> Any?)? = null
)
