/*
 * Returns the first six consecutive digits in a message, or null.
 */
package my.beeline.hub.sms

class SmsCodeParser {

    fun parse(message: String): String? {
        return sixDigitRegex.find(message)?.value
    }

    companion object {
        private val sixDigitRegex = Regex("\\d{6}")
    }
}
