/*
 * Groups three message strings for date errors: blank input, bad format and a failed comparison.
 */
package app.identification

data class DateErrorLocalization(
    val blankErrorMessage : String,
    val dateFormatErrorMessage : String,
    val compareDateErrorMessage: String
)
