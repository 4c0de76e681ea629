/*
 * Gives EditText fields input masks and turns phone numbers and money amounts into display
 * strings. Phone inputs use Decoro mask format watchers built from slot arrays: a fixed "+7 (XXX)
 * XXX-XX-XX" layout, a "XXX XXX XX XX" fttb layout and a 60-character free-text mask. Several
 * setters install a listener that swaps between these masks based on the first typed character.
 * The companion's maskPhone, maskAllChars and watcher are single shared instances, so
 * setPhoneAndNoMask acts on whichever field that watcher was last installed on, while the other
 * setters build fresh masks for each field. The string helpers strip non-digits, check digit
 * counts per CountryCode and regroup the digits, and return the input unchanged or an empty string
 * when the count does not fit.
 */
package my.beeline.hub.utils

import android.view.View
import android.widget.EditText
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.phone.HintFocusListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.MaskImpl.createTerminated
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.PredefinedSlots.any
import ru.tinkoff.decoro.slots.PredefinedSlots.digit
import ru.tinkoff.decoro.slots.PredefinedSlots.hardcodedSlot
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Holds no instance state; every member lives in the companion object and is called statically.
 */
class EditTextUtils {
    companion object {
        // Tag attached to the fixed (non-input) slots of the masks
        private const val HARDCODED_SLOT_TAG = 14779

        /**
         * Ten digit slots with hardcoded "+7 (", ") ", "-" and "-" around them, so typing
         * 9161234567 fills it as "+7 (916) 123-45-67".
         */
        private val phoneSlots: Array<Slot> = arrayOf(
            hardcodedSlot('+').withTags(HARDCODED_SLOT_TAG),
            hardcodedSlot('7').withTags(HARDCODED_SLOT_TAG),
            hardcodedSlot(' ').withTags(HARDCODED_SLOT_TAG),
            hardcodedSlot('(').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(HARDCODED_SLOT_TAG),
            hardcodedSlot(' ').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit()
        )

        /**
         * Ten digit slots grouped 3, 3, 2, 2 by hardcoded spaces, so 0123456789 shows as "012 345
         * 67 89".
         */
        private val fttbSlots: Array<Slot> = arrayOf(
            digit(),
            digit(),
            digit(),
            hardcodedSlot(' ').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit(),
            digit(),
            hardcodedSlot(' ').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit(),
            hardcodedSlot(' ').withTags(HARDCODED_SLOT_TAG),
            digit(),
            digit()
        )

        /**
         * Meant for an ObservableField<String>. Whenever its value becomes exactly "0", it is set
         * to "", while values such as "05" or "10" are kept. Setting "" fires this callback again,
         * and that second call does nothing because the length is 0.
         */
        val clearZeroCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (sender != null && sender is ObservableField<*>) {
                    @Suppress("UNCHECKED_CAST")
                    sender as ObservableField<String>
                    val value = sender.get() as String
                    if (value.length == 1 && value[0] == '0') {
                        sender.set("")
                    }
                }
            }
        }

        val hintFocusListener: View.OnFocusChangeListener = HintFocusListener()

        /**
         * Shared by every setPhoneAndNoMask call, so clearing or filling it affects any field
         * whose watcher currently uses it.
         */
        val maskPhone: MaskImpl = createTerminated(phoneSlots)

        /**
         * Sixty any() slots. As a terminated mask, maskAllChars accepts any character but caps the
         * text at 60.
         */
        val allChars: Array<Slot> = Array(60) { any() }

        val maskAllChars: MaskImpl = createTerminated(allChars)

        // Shared watcher used by setPhoneAndNoMask
        val watcher: MaskFormatWatcher = MaskFormatWatcher(maskAllChars)

        /**
         * Each call adds another ThousandSeparatorTextWatcher, and listeners added earlier stay
         * attached to the field.
         */
        fun setPriceMask(editText: EditText) {
            editText.addTextChangedListener(ThousandSeparatorTextWatcher(editText))
        }

        /**
         * The watcher is installed before setText so the starting text from
         * getDefaultMaskTextByCountry passes through the new mask.
         */
        fun setPhoneMaskByCountry(editText: EditText, countryCode: CountryCode) {
            val phoneMask = createTerminated(getDefaultMaskSlotByCountry(countryCode))
            val formatWatcher = MaskFormatWatcher(phoneMask)
            val defaultMask = getDefaultMaskTextByCountry(countryCode)
            formatWatcher.installOn(editText)
            editText.setText(defaultMask)
        }

        /**
         * Reformats only numbers that isPhoneValidByCountry accepts; anything else comes back
         * exactly as given.
         */
        fun getPhoneMaskedByCountry(phone: String, countryCode: CountryCode): String {
            if (!isPhoneValidByCountry(phone, countryCode)) {
                return phone
            }
            val digits = "[\\D]".toRegex().replace(phone, "")
            when (countryCode) {
                CountryCode.RUS, CountryCode.KZT -> {
                    // Validation guarantees 11 digits here, with index 0 being the country digit,
                    // so the groups are 3+3+2+2 starting at 1. The digits are sliced, not the raw
                    // characters, so formatted input is grouped the same way.
                    val operator = digits.substring(1, 4)
                    val first = digits.substring(4, 7)
                    val second = digits.substring(7, 9)
                    val third = digits.substring(9, 11)
                    // For example "+7 (916) 123-45-67" strips to 79161234567 and comes out as "+7
                    // 916 123 45 67".
                    return "+7 $operator ${first} ${second} ${third}"
                }
                CountryCode.KRG -> {
                    // Slices 12 digits as country code, operator, 3 and 3.
                    val operator = digits.substring(0, 3)
                    val first = digits.substring(3, 6)
                    val second = digits.substring(6, 9)
                    val third = digits.substring(9, 12)
                    // For example 996555123456 becomes "+996 (555) 123 456".
                    return "+${operator} (${first}) ${second} ${third}"
                }
                else -> {
                }
            }
            return phone
        }

        /**
         * Checks the raw length with no digit stripping. "9161234567" becomes "+7 916 123 45 67",
         * while "+79161234567" has 12 characters and is returned unchanged.
         */
        fun getPhoneMasked(phone: String): String {
            var phoneMasked = phone
            if (phone.length == 10) {
                val operator = phone.substring(0, 3)
                val first = phone.substring(3, 6)
                val second = phone.substring(6, 8)
                val third = phone.substring(8, 10)
                phoneMasked = "+7 $operator ${first} ${second} ${third}"
            }
            return phoneMasked
        }

        /**
         * Same 3-3-2-2 grouping as getPhoneMasked without the "+7", so "0123456789" gives "012 345
         * 67 89". Other lengths are returned unchanged.
         */
        fun getFttbMasked(phone: String): String {
            var fttbMasked = phone
            if (phone.length == 10) {
                val operator = phone.substring(0, 3)
                val first = phone.substring(3, 6)
                val second = phone.substring(6, 8)
                val third = phone.substring(8, 10)
                fttbMasked = "$operator ${first} ${second} ${third}"
            }
            return fttbMasked
        }

        /**
         * RUS, KZT and any other code fall back to the library's RUS_PHONE_NUMBER slots; only KRG
         * uses DorteDorConstants.KRG_PHONE_NUMBER. setPhoneMaskByCountry pairs these slots with
         * getDefaultMaskTextByCountry.
         */
        fun getDefaultMaskSlotByCountry(countryCode: CountryCode) =
            when (countryCode) {
                CountryCode.RUS -> PredefinedSlots.RUS_PHONE_NUMBER
                CountryCode.KZT -> PredefinedSlots.RUS_PHONE_NUMBER
                CountryCode.KRG -> DorteDorConstants.KRG_PHONE_NUMBER
                else -> PredefinedSlots.RUS_PHONE_NUMBER
            }

        /**
         * Codes outside RUS, KZT and KRG give an empty starting text.
         */
        fun getDefaultMaskTextByCountry(countryCode: CountryCode): String {
            return when (countryCode) {
                CountryCode.RUS -> DorteDorConstants.KZT_DEFAULT_MASK
                CountryCode.KZT -> DorteDorConstants.KZT_DEFAULT_MASK
                CountryCode.KRG -> DorteDorConstants.KRG_DEFAULT_MASK
                else -> ""
            }
        }

        /**
         * For RUS and KZT the first digit is dropped whatever it is, so "8 916 123-45-67" and "+7
         * 916 123 45 67" both leave ten digits and pass. KRG needs exactly 12 digits with no check
         * of the leading ones, and every other code fails.
         */
        fun isPhoneValidByCountry(phone: String, countryCode: CountryCode): Boolean {
            when (countryCode) {
                CountryCode.RUS, CountryCode.KZT -> {
                    val parsed = "[\\D]".toRegex().replace(phone, "").drop(1)
                    if (parsed.length == 10 && parsed.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                        return true
                    }
                }
                CountryCode.KRG -> {
                    val parsed = "[\\D]".toRegex().replace(phone, "")
                    if (parsed.length == 12) {
                        return true
                    }
                }
                else -> {
                }
            }
            return false
        }

        /**
         * Turns typed text into a stored form: "7" plus ten digits for non-KRG codes, or nine
         * digits without the country code for KRG. It gives "" for null, empty, wrong-prefix or
         * wrong-length input.
         */
        fun parsePhone(phoneNum: String?, code: CountryCode): String {
            val formattedPhoneNum = phoneNum?.replace("\\s".toRegex(), "")

            if (formattedPhoneNum.isNullOrEmpty()) {
                return ""
            }

            val bpPhoneNum = if (code == CountryCode.KRG) {
                // At least four characters are needed before substring(0, 4) can read the "+996"
                // prefix.
                if (formattedPhoneNum.length <= 3) {
                    return ""
                }

                val prefix = formattedPhoneNum.substring(0, 4)
                if (prefix != "+996") {
                    return ""
                }

                formattedPhoneNum.substring(4)

            } else {

                // Non-KRG input must start with "8" or "+7", so a bare leading "7" gives "". For
                // example "8 (916) 123-45-67" loses its spaces and then the "8", leaving
                // "(916)123-45-67".
                val firstChar = formattedPhoneNum.substring(0, 1)
                if (firstChar == "8") {
                    formattedPhoneNum.substring(1)
                } else {
                    if (formattedPhoneNum.length <= 1) {
                        return ""
                    }
                    val prefix = formattedPhoneNum.substring(0, 2)

                    if (prefix != "+7") {
                        return ""
                    }

                    formattedPhoneNum.substring(2)
                }
            }

            // Continuing that example, the digits are 9161234567 and the result is 79161234567.
            // "+996 555 123 456" gives 555123456.
            val phone = "[\\D]".toRegex().replace(bpPhoneNum, "")
            // Non-digits, such as dashes and brackets, are dropped before the length check. A
            // 10-digit non-KRG remainder gets the "7" country digit put back. For KRG, any length
            // other than 9 gives an empty result.
            if (code == CountryCode.KRG && phone.length == 9) {
                return phone
            } else if (code != CountryCode.KRG && phone.length == 10) {
                return "7${phone}"
            }

            return ""
        }

        /**
         * Each call builds its own three masks and watcher, so fields do not share state, and the
         * field starts on the 60-character free-text mask.
         */
        fun setPhoneAndFttbAndEmptyMask(editText: EditText) {
            val phoneMask = createTerminated(phoneSlots)
            val fttbMask = createTerminated(fttbSlots)
            val emptyMask = createTerminated(Array(60) { any() })

            val formatWatcher = MaskFormatWatcher(emptyMask)
            formatWatcher.installOn(editText)

            // Switches between the empty, FTTB and phone masks depending on the first typed character
            formatWatcher.setCallback(object : FormattedTextChangeListener {

                // Records the active mask so that a swap happens once per change of leading
                // character and not on every keystroke.
                var mask: Mask = Mask.EMPTY

                override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
                    // A leading '0' selects the fttb mask, and the whole new value is inserted
                    // into the cleared mask before it is swapped in.
                    if (newValue?.isNotEmpty() == true && newValue[0] == '0') {
                        if (mask != Mask.FTTB) {
                            mask = Mask.FTTB
                            fttbMask.clear()
                            fttbMask.insertFront(newValue)
                            formatWatcher.swapMask(fttbMask)
                            return false
                        }
                    }

                    // A leading '+' or any digit other than '0' selects the phone mask. With fewer
                    // than 11 digits, "7" is put in front of them. With 11 or more, the first
                    // digit is dropped and the next ten kept, so "89161234567" is inserted as
                    // "79161234567".
                    if (newValue?.isNotEmpty() == true && (Character.isDigit(newValue[0]) && newValue[0] != '0' || newValue[0] == '+' || newValue[0] == '8')) {
                        if (mask != Mask.PHONE) {
                            mask = Mask.PHONE
                            phoneMask.clear()
                            val parsed = "[\\D]".toRegex().replace(newValue, "")
                            if (parsed.length < 11) {
                                phoneMask.insertFront("7" + parsed)
                            } else {
                                val phone = parsed.substring(1, 11)
                                phoneMask.insertFront("7" + phone)
                            }
                            formatWatcher.swapMask(phoneMask)
                            return false
                        }
                    }

                    if (newValue != null && oldValue != null) {
                        // Because && binds tighter than ||, this resets when the text shrinks from
                        // or to "+7 (", or whenever it becomes empty. Deleting the only digit
                        // after "+7 (" therefore returns to the free-text mask.
                        if ((oldValue == "+7 (" || newValue == "+7 (") && newValue.length < oldValue.length || newValue.isEmpty()) {
                            mask = Mask.EMPTY
                            emptyMask.clear()
                            formatWatcher.swapMask(emptyMask)
                        }
                    }

                    return false
                }

                override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
                }
            })
        }

        /**
         * Switches the same way as setPhoneAndFttbAndEmptyMask, but the field starts on the fttb
         * mask and returns to it instead of to a free-text mask.
         */
        fun setPhoneAndFttbMask(editText: EditText) {
            val phoneMask = createTerminated(phoneSlots)
            val fttbMask = createTerminated(fttbSlots)

            val formatWatcher = MaskFormatWatcher(fttbMask)
            formatWatcher.installOn(editText)
            formatWatcher.swapMask(fttbMask)

            // Switches between the FTTB and phone masks depending on the first typed character
            formatWatcher.setCallback(object : FormattedTextChangeListener {
                var mask: Mask = Mask.FTTB

                override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
                    if (newValue?.isNotEmpty() == true && newValue[0] == '0') {
                        if (mask != Mask.FTTB) {
                            mask = Mask.FTTB
                            fttbMask.clear()
                            fttbMask.insertFront(newValue)
                            formatWatcher.swapMask(fttbMask)
                            return false
                        }
                    }

                    if (newValue?.isNotEmpty() == true && (Character.isDigit(newValue[0]) && newValue[0] != '0' || newValue[0] == '+' || newValue[0] == '8')) {
                        if (mask != Mask.PHONE) {
                            mask = Mask.PHONE
                            phoneMask.clear()
                            val parsed = "[\\D]".toRegex().replace(newValue, "")
                            if (parsed.length < 11) {
                                phoneMask.insertFront("7" + parsed)
                            } else {
                                val phone = parsed.substring(1, 11)
                                phoneMask.insertFront("7" + phone)
                            }
                            formatWatcher.swapMask(phoneMask)
                            return false
                        }
                    }

                    if (newValue != null && oldValue != null) {
                        if ((oldValue == "+7 (" || newValue == "+7 (") && newValue.length < oldValue.length || newValue.isEmpty()) {
                            // Backing out of the phone mask or emptying the field lands on a
                            // cleared fttb mask.
                            mask = Mask.FTTB
                            fttbMask.clear()
                            formatWatcher.swapMask(fttbMask)
                        }
                    }
                    return false
                }

                override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
                }
            })
        }

        /**
         * Works on the shared watcher, maskPhone and maskAllChars. With phoneIsDefault false, it
         * installs the watcher on editText and adds the switching listener. With true, it ignores
         * editText, resets both masks and swaps in maskPhone primed with "7", which acts on the
         * field an earlier false call installed the watcher on.
         */
        fun setPhoneAndNoMask(editText: EditText, phoneIsDefault: Boolean = false) {
            if (phoneIsDefault) {
                maskAllChars.clear()
                maskPhone.clear()
                maskPhone.insertFront("7")
                watcher.swapMask(maskPhone)
            } else {
                watcher.installOn(editText)
                // Set to true right after a one-character value has picked a mask. Any later event
                // that picks nothing resets it to false.
                var countNumber = false
                watcher.setCallback(object : FormattedTextChangeListener {
                    override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
                        if (oldValue != null && newValue != null) {
                            val lastChar = if (!newValue.isBlank()) {
                                newValue.last()
                            } else null

                            // Deleting the "(" from "+7 (" leaves "+7(", which drops back to an
                            // emptied free-text mask.
                            if (oldValue == "+7 (" && newValue == "+7(" && lastChar != null && lastChar == '(') {
                                maskAllChars.clear()
                                maskPhone.clear()
                                maskAllChars.insertFront("")
                                watcher.swapMask(maskAllChars)
                                countNumber = false
                            } else {
                                // Only a one-character value picks the mask. '+' or any digit
                                // gives maskPhone primed with "7", and any other character goes
                                // into maskAllChars as typed.
                                if (lastChar != null && !countNumber && newValue.length == 1) {
                                    maskAllChars.clear()
                                    maskPhone.clear()
                                    if (lastChar == '+') {
                                        maskPhone.insertFront("7")
                                        watcher.swapMask(maskPhone)
                                    } else if (lastChar == '8') {
                                        maskPhone.insertFront("7")
                                        watcher.swapMask(maskPhone)
                                    } else {
                                        if (Character.isDigit(lastChar)) {
                                            maskPhone.insertFront("7")
                                            watcher.swapMask(maskPhone)
                                        } else {
                                            maskAllChars.insertFront(newValue)
                                            watcher.swapMask(maskAllChars)
                                        }
                                    }
                                    countNumber = true
                                } else {
                                    countNumber = false
                                }
                            }
                        }
                        return false
                    }

                    override fun onTextFormatted(
                        formatter: FormatWatcher?,
                        newFormattedText: String?
                    ) {
                    }
                })
            }
        }

        /**
         * Math.round rounds halves toward positive infinity. For example 2.678 becomes 267.8, then
         * 268 and 2.68, while -0.125 becomes -12.5, then -12 and -0.12.
         */
        fun roundAmount(amount: Double): Double {
            return Math.round(amount * 100) / 100.0
        }

        /**
         * Uses '.' for decimals, a space for thousands and always two decimal places, so
         * 1234567.891 gives "1 234 567.89" and 5.0 gives "5.00". If formatting throws, the plain
         * toString text is returned.
         */
        fun formatAmount(amount: Double): String {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = ' '
            val decimalFormat = DecimalFormat("###,###,##0.00", symbols)
            return try {
                decimalFormat.format(amount)
            } catch (nfe: Exception) {
                "%s".format(amount)
            }
        }

        /**
         * Text that does not parse as a Double is returned unchanged. "1234.5" gives "1 234.50".
         */
        fun formatAmount(amount: String): String {
            val parsedAmount = try {
                amount.toDouble()
            } catch (nfe: Exception) {
                return amount
            }
            return formatAmount(parsedAmount)
        }

        /**
         * Builds a fresh mask and watcher for the field, then seeds the text with "7" so it passes
         * through the newly installed mask.
         */
        fun setPhoneMask(editText: EditText) {
            val phoneMask = createTerminated(phoneSlots)
            val watcher = MaskFormatWatcher(phoneMask)
            watcher.installOn(editText)
            editText.setText("7")
        }

    }

}
