/*
 * Holds shared phone and payment lookup data: provider names mapped to code strings, two sets of
 * integer operator codes, two country-code strings, a Decoro slot array for a masked phone field,
 * and two enums with string ids. Everything is held by one object, so all callers share the same
 * instances. Because the maps and sets are mutable, any change is seen everywhere.
 */
package app.phone

import ru.tinkoff.decoro.slots.PredefinedSlots

object PhoneConstants {
    /**
     * Lookups are case-sensitive, and a name that isn't listed gets null from get.
     */
    val paymentProviderCodes: HashMap<String, String> = hashMapOf(
        Pair("Beeline", "100400"),
        Pair("Activ", "100202"),
        Pair("Kcell", "100201"),
        Pair("Altel", "100286"),
        Pair("Tele2", "100203"),
        Pair("izi", "105200"),)

    val operatorCodes = hashSetOf(200, 4, 3, 1, 120, 51, 531, 530, 529, 527, 533, 532, 522, 604, 623)
    val altOperatorCodes = hashSetOf(193, 195)

    val countryCode = "7"
    val kyrgyzCountryCode = "996"

    /**
     * Fixed slots spell "+996 (", ") " and "-" around three groups of three digit slots, so a full
     * entry reads like "+996 (123) 456-789".
     */
    val phoneMaskSlots = arrayOf(
        PredefinedSlots.hardcodedSlot('+'),
        PredefinedSlots.hardcodedSlot('9'),
        PredefinedSlots.hardcodedSlot('9'),
        PredefinedSlots.hardcodedSlot('6'),
        PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
        PredefinedSlots.hardcodedSlot('(').apply { withTags(14779) },
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(')').apply { withTags(14779) },
        PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot('-').apply { withTags(14779) },
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit()
    )


    enum class PaymentProvider(val id: String) {
        FENVARIO("FENVARIO"),
        MFS("MFS"),
        KEM("KEM");
    }


    enum class InfoBlockType(val id: String) {
        DEBT_INFO("debtInfo"),
        BALANCE_INFO("balanceInfo"),
        TAX_INFO("taxInfo")
    }
}
