/*
 * Formats digit strings for display by their trimmed length, returning any other length as the
 * trimmed input unchanged.
 */
package my.beeline.android.syritro.utils

object PhoneUtils {

    fun formatPhoneNumberToUI(phoneNumber: String): String {
        var phoneNumber = phoneNumber.trim()
        when (phoneNumber.length) {
            // Ten characters get a "+7" prefix, e.g. "1234567890" becomes "+7 (123) 456 78 90";
            // eleven keep their first character as the code after "+".
            10 -> {
                val tail = phoneNumber.substring(3, 6) + " " + phoneNumber.substring(6, 8) + " " +
                        phoneNumber.substring(8, 10)
                phoneNumber = "+7 (${phoneNumber.substring(0, 3)}) $tail"
            }
            11 -> {
                val first = phoneNumber.substring(0, 1)
                val second = phoneNumber.substring(1, 4)
                val third = phoneNumber.substring(4, 7)
                val fourth = phoneNumber.substring(7, 9)
                val fifth = phoneNumber.substring(9, 11)
                phoneNumber = "+$first ($second) $third $fourth $fifth"
            }
        }
        return phoneNumber
    }

}
