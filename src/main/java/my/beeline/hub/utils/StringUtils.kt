/*
 * Helpers for strings: a blank check, a lookup from transaction category id to a drawable icon, a
 * test for a leading '0', and instance methods that cut strings at fixed positions. The icon
 * lookup and the checks live in the companion object and need no instance. The slicing methods
 * work on an instance and assume the input is long enough.
 */
package my.beeline.hub.utils

import my.beeline.hub.R
import my.beeline.hub.data.IconEnums

class StringUtils {
    companion object {
        /** True for null, empty and whitespace-only text. */
        fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()

        fun getIconResId(id: String): Int {
            return getIconResId(id, IconEnums.DEFAULT)
        }

        /**
         * True only when the first character is '0'; an empty string gives false.
         */
        fun isFttb(str: String) =
            str.firstOrNull()?.let { it == '0' } ?: false

        /**
         * Unknown ids fall back to the generic "other" icon, and VOICE_CALLS is split further by
         * flag; the one-argument overload passes DEFAULT, so it gets the plain calls icon.
         */
        fun getIconResId(id: String, flag: IconEnums): Int {
            return when (id) {
                "VOICE_CALLS" -> {
                    when (flag) {
                        IconEnums.VOICE_IN -> R.drawable.ic_trans_calls_in_24
                        IconEnums.VOICE_OUT -> R.drawable.ic_trans_calls_out_24
                        else -> R.drawable.ic_trans_calls_24
                    }
                }
                "MOBILE_INTERNET" -> R.drawable.ic_trans_mobile_internet_24
                "PAYMENT" -> R.drawable.ic_trans_refill_24
                "SMS" -> R.drawable.ic_trans_sms_24
                "SMS_SHORT" -> R.drawable.ic_trans_sms_24
                "INTERNATIONAL_ROAMING" -> R.drawable.ic_trans_roaming_24
                "SERVICES_PAYMENTS_AND_MOBILE_TRANSFERS" -> R.drawable.ic_trans_mobile_transfers_24
                "SUBSCRIBER_FEE_AND_SERVICE_CHANGE_FEE" -> R.drawable.ic_trans_other_24
                "BEELINE_CARD" -> R.drawable.ic_trans_card_24
                "MMS" -> R.drawable.ic_trans_sms_24
                "OTHER_CHARGES" -> R.drawable.ic_trans_other_24
                "Top-upsAndOtherKZT" -> R.drawable.ic_trans_refill_24
                else -> R.drawable.ic_trans_other_24
            }
        }
    }

    /**
     * Drops the first and last characters, so "(abc)" gives "abc"; input shorter than two
     * characters throws.
     */
    fun getMeanString(str: String): String {
        return str.substring(1, str.length - 1)
    }

    fun getPrefix(str: String): String {
        return if (str == "") str else str.substring(0, 1)
    }

    fun getPostfix(str: String): String {
        // Returns the last character; an empty string throws.
        return str.substring(str.length - 1)
    }

    // Keeps only the digit groups of a masked number, dropping the prefix and separators
    fun unmaskDeviceNumber(phone: String): String {
        // Needs at least 18 characters; for example "+7 (700) 123-45-67" gives "7001234567".
        return phone.substring(4, 7) +
                phone.substring(9, 12) +
                phone.substring(13, 15) +
                phone.substring(16, 18)
    }
}
