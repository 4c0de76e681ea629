/*
 * Holds the SMS screen heading text, which is empty when not supplied.
 */
package app.auth4

data class SmsTitle(
    val title: String = "",
)
