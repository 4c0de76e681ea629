package app.phone

import java.util.regex.Pattern
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Input watcher that switches masks based on the typed text.
 *
 * Cycles between three modes based on first-character heuristics:
 *   EMPTY  → PHONE  (typed first digit 1–9, '+', or '8')
 *   EMPTY  → FTTB   (typed first digit '0')
 *   *      → EMPTY  (field cleared, or text deleted from the "+7 (" prefix)
 */
class PhoneInputWatcher(
    val fttbMask: MaskImpl,
    val maskWatcher: MaskFormatWatcher,
    val phoneMask: MaskImpl,
    val emptyMask: MaskImpl
) : FormattedTextChangeListener {

    /**
     * The current mask mode; each mode is entered at most once until the watcher returns to EMPTY.
     */
    var inputState: ServiceType = ServiceType.EMPTY

    override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
        // no-op
    }

    override fun beforeFormatting(oldText: String?, newText: String?): Boolean {
        val slots = PaymentFormatter.russianPhoneSlots

        val currentState = inputState

        // Transition: EMPTY → FTTB when first char is '0'
        if (newText != null && newText.isNotEmpty() && newText[0] == '0' && currentState != ServiceType.FTTB) {
            fttbMask.clear()
            fttbMask.insertAt(0, newText)
            maskWatcher.swapMask(fttbMask)
            inputState = ServiceType.FTTB
            return false
        }

        // Transition: EMPTY → PHONE when first char is 1–9, '+', or '8'
        if (newText != null && newText.isNotEmpty() && inputState != ServiceType.PHONE) {
            val first = newText[0]
            // '8' already satisfies the digit test; listing it separately changes nothing.
            if ((Character.isDigit(first) && first != '0') || first == '+' || first == '8') {
                phoneMask.clear()
                // Strip non-digits
                val digits = Pattern.compile("[\\D]")
                    .matcher(newText)
                    .replaceAll("")
                // Fewer than 11 digits get a "7" in front; 11 or more drop the first digit and
                // keep the next 10, e.g. "89161234567" becomes "79161234567".
                if (digits.length < 11) {
                    phoneMask.insertAt(0, "7$digits")
                } else {
                    phoneMask.insertAt(0, "7${digits.substring(1, 11)}")
                }
                maskWatcher.swapMask(phoneMask)
                inputState = ServiceType.PHONE
                return false
            }
        }

        // Deleting from the "+7 (" prefix or clearing → revert to EMPTY
        if (newText != null && oldText != null) {
            // "+7 (" is the empty phone mask, so shrinking to or from it means the user deleted
            // into the prefix.
            val specialInput = (oldText == "+7 (" || newText == "+7 (")
            val didShrink = specialInput && newText.length < oldText.length
            if (didShrink || newText.isEmpty()) {
                emptyMask.clear()
                maskWatcher.swapMask(emptyMask)
                inputState = ServiceType.EMPTY
            }
        }
        // false leaves the library's own formatting in place after a swap.
        return false
    }
}
