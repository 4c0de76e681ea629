/*
 * Checks that a document issue date and a birth date, both eight-character ddMMyyyy strings, parse
 * strictly and that the birth date comes first. Null, wrong-length, unparsable or equal dates give
 * false.
 */
package my.beeline.hub.core_identification.self_service

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun areDocIssueAndBirthDatesValid(docIssueDateText: String?, birthDateText: String?): Boolean {
    var isDateCorrect = false
    if (docIssueDateText != null && birthDateText != null &&
        docIssueDateText.length == 8 && birthDateText.length == 8
    ) {
        try {
            val formatter = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
            // Strict parsing rejects out-of-range fields such as 31022000 instead of rolling them
            // into March.
            formatter.isLenient = false
            val docIssueDate = formatter.parse(docIssueDateText)
            val birthDate = formatter.parse(birthDateText)
            if (birthDate != null) {
                isDateCorrect = birthDate.before(docIssueDate)
            }
        } catch (e: ParseException) {
            // unparsable dates count as invalid
        }
    }
    return isDateCorrect
}
