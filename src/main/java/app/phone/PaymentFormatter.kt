package app.phone

import app.callbacks2.UtilityHelpers
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import masking.PhoneMaskWatcher
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import kotlin.jvm.internal.Ref

/**
 * Payment formatting utilities: amount formatting, phone mask setup,
 * rounding, validation, and related static methods.
 */
object PaymentFormatter {

    // -----------------------------------------------------------------------
    // Amount formatting
    // -----------------------------------------------------------------------

    /**
     * Format a string amount with space-separated grouping (e.g., "1 000.00").
     * Returns the input unchanged if it is not a number.
     */
    fun formatAmount(amount: String): String {
        // A non-numeric amount returns straight out of the function unchanged.
        val value = try {
            amount.toDouble()
        } catch (e: Exception) {
            return amount
        }
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        // Example: "1234.5" becomes "1 234.50"; '.' is the decimal mark and a space the grouping
        // mark.
        val df = UtilityHelpers.createDecimalFormat(symbols, '.', ' ', "###,###,##0.00", symbols)
        return try {
            df.format(value)
        } catch (e: Exception) {
            String.format(Locale.US, "%s", value)
        }
    }

    // -----------------------------------------------------------------------
    // Phone formatting
    // -----------------------------------------------------------------------

    /**
     * Format a 10-digit phone number into "+7 XXX XXX XX XX" format.
     */
    fun formatRussianPhone(phone: String): String {
        // Expects exactly 10 digits without the country code, e.g. "9161234567" becomes "+7 916
        // 123 45 67"; any other length is returned as is.
        if (phone.length != 10) return phone
        val area = phone.substring(0, 3)
        val prefix = phone.substring(3, 6)
        val s2 = phone.substring(6, 8)
        val s3 = phone.substring(8, 10)
        return "+7 ${area} ${prefix} ${s2} ${s3}"
    }

    /**
     * Format a phone number based on country code.
     * RUS/KZT: "+7 XXX XXX XX XX"
     * KRG: "+XXX (XXX) XXX XXX"
     */
    fun formatPhone(phone: String, countryCode: CountryCode): String {
        // Only input that passes isValidPhone is split, so the substring ranges below are in
        // bounds.
        if (!isValidPhone(phone, countryCode)) return phone
        val digits = Pattern.compile("[\\D]").matcher(phone).replaceAll("")
        return when (countryCode) {
            CountryCode.RUS, CountryCode.KZT -> {
                // Index 0 holds the country digit, so "79161234567" becomes "+7 916 123 45 67".
                val area = digits.substring(1, 4)
                val prefix = digits.substring(4, 7)
                val s2 = digits.substring(7, 9)
                val s3 = digits.substring(9, 11)
                "+7 $area $prefix $s2 $s3"
            }
            CountryCode.KRG -> {
                // Example: "996555123456" becomes "+996 (555) 123 456".
                val area = digits.substring(0, 3)
                val prefix = digits.substring(3, 6)
                val s2 = digits.substring(6, 9)
                val s3 = digits.substring(9, 12)
                "+$area ($prefix) $s2 $s3"
            }
            else -> phone
        }
    }

    // -----------------------------------------------------------------------
    // Validation
    // -----------------------------------------------------------------------

    /**
     * Validate phone number format for the given country code.
     */
    fun isValidPhone(phone: String, countryCode: CountryCode): Boolean {
        return when (countryCode) {
            CountryCode.RUS, CountryCode.KZT -> {
                val digitsOnly = Pattern.compile("[\\D]")
                    .matcher(phone).replaceAll("")
                // Input with no digits at all yields an empty number here, which the length check
                // rejects.
                val number = digitsOnly.drop(1) // strip leading country code
                // 11 digits in total: one country digit plus 10.
                if (number.length != 10) return false
                val numPattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                numPattern.matcher(number).matches()
            }
            CountryCode.KRG -> {
                val digitsOnly = Pattern.compile("[\\D]")
                    .matcher(phone).replaceAll("")
                digitsOnly.length == 12
            }
            CountryCode.UZB -> false
        }
    }

    // -----------------------------------------------------------------------
    // Normalization
    // -----------------------------------------------------------------------

    /**
     * Normalize a phone number: strip whitespace, non-digits, and the
     * leading "8"/"+7" (or "+996" for KRG), then prefix "7" to a 10-digit
     * number. Returns "" if the number is invalid.
     */
    fun normalizePhone(s: String?, code: CountryCode): String {
        // All whitespace is removed before the prefix checks, so "+7 916..." is handled the same
        // as "+7916...".
        val number = if (s != null) {
            Pattern.compile("\\s").matcher(s).replaceAll("")
        } else null

        if (number == null || number.isEmpty()) return ""

        val stripped = when (code) {
            CountryCode.KRG -> {
                if (number.length <= 3) return ""
                // Throws when the string is exactly 4 characters or more only; length 1 to 3 is
                // rejected just above.
                if (number.substring(0, 4) != "+996") return ""
                number.substring(4)
            }
            else -> {
                when {
                    // A leading "8" is checked before the length guard, which is safe because the
                    // string is non-empty here.
                    number.substring(0, 1) == "8" -> number.substring(1)
                    number.length <= 1 -> return ""
                    number.substring(0, 2) == "+7" -> number.substring(2)
                    else -> return ""
                }
            }
        }

        val digits = Pattern.compile("[\\D]").matcher(stripped).replaceAll("")

        // KRG allows 9 digits only
        if (code == CountryCode.KRG) return if (digits.length == 9) digits else ""
        // Example: "89161234567" becomes "9161234567" after stripping, then "79161234567".
        return if (digits.length == 10) String.format(Locale.US, "7%s", digits) else ""
    }

    // -----------------------------------------------------------------------
    // Rounding
    // -----------------------------------------------------------------------

    /**
     * Round a double to 2 decimal places.
     */
    fun roundToCents(value: Double): Double =
        Math.round(value * 100) / 100.0

    // -----------------------------------------------------------------------
    // Mask setup
    // -----------------------------------------------------------------------

    val russianPhoneSlots: Array<Slot> = arrayOf(
        PredefinedSlots.hardcodedSlot('+').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.hardcodedSlot('7').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.hardcodedSlot('(').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(')').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit()
    )

    /**
     * Three groups of 3 digits followed by two groups of 2, split by spaces.
     */
    val altPhoneSlots: Array<Slot> = arrayOf(
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
        PredefinedSlots.digit(),
        PredefinedSlots.digit()
    )

    /** Focus listener for toggling the "0" hint */
    val hintFocusListener = HintFocusListener()

    /** Shared phone mask built from [russianPhoneSlots]. */
    val phoneMask = MaskImpl.createTerminated(russianPhoneSlots)

    /** Mask of 60 free slots. */
    val freeTextMask: MaskImpl = run {
        // Every one of the 60 slots accepts any character.
        val allFree = arrayOfNulls<Slot>(60)
        for (i in 0 until 60) allFree[i] = PredefinedSlots.any()
        MaskImpl.createTerminated(allFree)
    }

    /** Watcher over [freeTextMask], used by [applyMask]. */
    val maskWatcher = MaskFormatWatcher(freeTextMask)

    fun setupPhoneMask(editText: TextInputEditText) {
        val mask = MaskImpl.createTerminated(russianPhoneSlots)
        val watcher = MaskFormatWatcher(mask)
        watcher.installOn(editText)
        // The "7" prefill is typed after the watcher is attached so the mask formats it.
        editText.setText("7")
    }

    // -----------------------------------------------------------------------
    // Mask switching
    // -----------------------------------------------------------------------

    /**
     * When [resetToDefault] is `true`, clears the free-text mask and switches
     * the shared watcher to the phone mask, prefilled with "7".
     *
     * Otherwise, installs the shared watcher on [editText] with a new
     * text change callback.
     */
    fun applyMask(editText: EditText, resetToDefault: Boolean) {
        val watcher = maskWatcher
        if (resetToDefault) {
            // Both shared masks are reset before the phone mask is restarted from "7", so the
            // watcher never keeps stale text.
            freeTextMask.clear()
            phoneMask.clear()
            phoneMask.insertAt(0, "7")
            watcher.swapMask(phoneMask)
            return
        }
        // These are shared singletons, so every EditText passed here uses the same watcher and
        // masks.
        watcher.installOn(editText)
        watcher.setCallback(PhoneMaskWatcher(2, Ref.BooleanRef()))
    }
}
