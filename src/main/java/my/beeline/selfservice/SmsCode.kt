/*
 * Holds an optional element id and a maximum digit count for an SMS code.
 */
package my.beeline.selfservice

data class SmsCode(
    val elementId: String?,
    val maxDigits: Int
)
