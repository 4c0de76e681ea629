/*
 * Holds app-wide constants for payments and transport: two-digit city and region codes, mobile
 * operator ids and names, payment and transfer type tags, Firebase region names and a Kyrgyz phone
 * input mask, plus small enums grouping related choices. Everything sits in a companion object, so
 * values are read as DorteDorConstants.NAME without an instance. Most entries are const and
 * inlined at compile time. The plain val and var entries are shared objects created once, when the
 * companion is initialized.
 */
package my.beeline.hub.utils

import ru.tinkoff.decoro.slots.PredefinedSlots.digit
import ru.tinkoff.decoro.slots.PredefinedSlots.hardcodedSlot

/**
 * Has no instance state; the companion object and the nested enums carry all content.
 */
class DorteDorConstants {

    companion object {

        // цоды городов только для транспорта
        const val CITY_CODE_ALMATY: String = "02"
        const val CITY_CODE_NURSULTAN: String = "01"
        const val CITY_CODE_SHYMKENT: String = "17"
        /**
         * Eight transport codes: three cities and five regions. Listing REGION_ codes declared
         * further down works because const values are inlined at compile time. It is a var holding
         * a mutable HashSet, so any code can add to it or replace it for the whole process.
         */
        var TRANSPORT_CITY_SET: HashSet<String> = hashSetOf(
            CITY_CODE_NURSULTAN,
            CITY_CODE_ALMATY,
            CITY_CODE_SHYMKENT,
            REGION_CODE_ALMATY,
            REGION_CODE_KYZYLORDA,
            REGION_CODE_AKTOBE,
            REGION_CODE_NORTH,
            REGION_CODE_KOSTANAY
        )

        /**
         * Region codes are zero-padded two-digit strings sharing one space with the city codes 01,
         * 02 and 17; compare them as strings, since "03" is not "3".
         */
        const val REGION_CODE_AKMOLA: String = "03"
        const val REGION_CODE_AKTOBE: String = "04"
        const val REGION_CODE_ALMATY: String = "05"
        const val REGION_CODE_ATYRAU: String = "06"
        /**
         * Uses 00, outside the 01 to 17 range taken by the other city and region codes.
         */
        const val REGION_CODE_ALL: String = "00"
        const val REGION_CODE_WEST: String = "07"
        const val REGION_CODE_ZHAMBYL: String = "08"
        const val REGION_CODE_KARAGANDA: String = "09"
        const val REGION_CODE_KOSTANAY: String = "10"
        const val REGION_CODE_KYZYLORDA: String = "11"
        const val REGION_CODE_MANGYSTAU: String = "12"
        const val REGION_CODE_NORTH: String = "15"
        /**
         * Type is inferred as String from the literal, the same as its neighbours.
         */
        const val REGION_CODE_PAVLODAR  = "14"
        const val REGION_CODE_SOUTH: String = "13"
        const val REGION_CODE_EAST: String = "16"

        // родительские айди операторов
        const val OPERATOR_ID_ACTIV     = "100202"
        const val OPERATOR_ID_BEELINE   = "100400"
        const val OPERATOR_ID_KCELL     = "100201"
        const val OPERATOR_ID_TELE2     = "100203"
        const val OPERATOR_ID_ALTEL     = "100286"
        const val OPERATOR_ID_IZI       = "105200"

        // дочерние айди операторов
        const val OPERATOR_SERVICE_ID_ACTIV     = "4"
        /**
         * These values, with ACTIV's 4, also appear as integers in PHONE_PREFIX_7_SET: 200, 4, 3,
         * 1, 120 and 604.
         */
        const val OPERATOR_SERVICE_ID_BEELINE   = "200"
        const val OPERATOR_SERVICE_ID_KCELL     = "1"
        const val OPERATOR_SERVICE_ID_TELE2     = "3"
        const val OPERATOR_SERVICE_ID_ALTEL     = "120"
        const val OPERATOR_SERVICE_ID_IZI       = "604"

        // НАЗВАНИЯ операторов
        const val OPERATOR_NAME_ACTIV   = "Activ"
        const val OPERATOR_NAME_BEELINE = "Beeline"
        const val OPERATOR_NAME_KCELL   = "Kcell"
        const val OPERATOR_NAME_TELE2   = "Tele2"
        const val OPERATOR_NAME_ALTEL   = "Altel"
        const val OPERATOR_NAME_IZI     = "izi"

        // id операторов в списке МФС
        const val OPERATOR_LIST_ALL = 0
        /**
         * Plain Int indices 0 and 1, unlike the String operator ids above.
         */
        const val OPERATOR_LIST_KCELL_AND_ACTIV = 1

        // коллекция с кодами операторов
        val mobileOperatorsKz = mapOf(
            OPERATOR_NAME_BEELINE to OPERATOR_ID_BEELINE,
            OPERATOR_NAME_ACTIV to OPERATOR_ID_ACTIV,
            OPERATOR_NAME_KCELL to OPERATOR_ID_KCELL,
            OPERATOR_NAME_ALTEL to OPERATOR_ID_ALTEL,
            OPERATOR_NAME_TELE2 to OPERATOR_ID_TELE2,
            OPERATOR_NAME_IZI to OPERATOR_ID_IZI
        )

        // дефолтная маска платежа для Казахстана
        val KZT_DEFAULT_MASK = "7"

        // коллекция с префиксами операторов у 7
        var PHONE_PREFIX_7_SET: HashSet<Int> = hashSetOf(
            200, 4, 3, 1, 120, 51, 531, 530,
            529, 527, 533, 532, 522, 604, 623)

        // коллекция с префиксами операторов у 996
        var PHONE_PREFIX_996_SET = hashSetOf(193, 195)

        // дефолтная маска платежа для Кыргызстана
        val KRG_DEFAULT_MASK = "996"

        /**
         * Type tags are exact upper-case strings; TICKET_IN_SMS, SMSBUS_MANUAL and SMSBUS_QR drop
         * the _TYPE suffix in their names.
         */
        const val INNOFORCE_TYPE = "INNOFORCE"
        const val ONAY_TYPE = "ONAY"
        const val SMS_BUS_TYPE = "SMS_BUS"
        const val TICKET_IN_SMS = "TICKET_IN_SMS"
        const val TOLEM_TYPE = "TOLEM"
        const val SMSBUS_MANUAL = "MANUAL"
        const val SMSBUS_QR = "QR"

        //константы для метрик
        const val OPERATOR_ACTIV_OR_KCELL = "ACTIV_OR_KCELL"

        //template для оплаты
        const val SERVICE_TYPE_SIM2SIM = "sim2sim_service"
        /**
         * Template service types are snake_case strings ending in _service.
         */
        const val SERVICE_TYPE_QRPAY = "qrpay_service"
        const val SERVICE_TYPE_DYNAMIC = "dynamic_service"
        /**
         * Transfer kinds are Long ids numbered 1 to 5, so they compare with Long fields without
         * conversion.
         */
        const val TRANSFER_SIM2SIM = 1L
        const val TRANSFER_SIM2CARD = 2L
        const val TRANSFER_SIM2ATM = 3L
        const val TRANSFER_KAZPOST = 4L
        const val TRANSFER_SIM2IBAN = 5L
        /**
         * Unlike the numbered transfer kinds, this one is a String tag.
         */
        const val TRANSFER_TO_CARD = "TRANSFER_TO_CARD"
        /**
         * Service ids are Int, while the operator service ids above are Strings, so comparing
         * across the two needs a conversion.
         */
        const val SERVICE_ID_FTTB = 30
        const val SERVICE_ID_SIM2ATM = 52
        const val SERVICE_ID_SIM2IBAN = 726

        //firebase регионы
        const val FIREBASE_REGION_NURSULTAN  = "nursultan"
        const val FIREBASE_REGION_ALMATY  = "almaty"
        const val FIREBASE_REGION_SHYMKENT  = "shymkent"
        const val FIREBASE_REGION_KARAGANDA  = "karaganda"
        const val FIREBASE_REGION_PAVLODAR  = "pavlodar"
        const val FIREBASE_REGION_KOSTANAY  = "kostanay"
        const val FIREBASE_REGION_AKTOBE  = "aktobe"
        const val FIREBASE_REGION_ATYRAU  = "atyrau"
        const val FIREBASE_REGION_TARAZ  = "taraz"
        const val FIREBASE_REGION_USTKAMENOGORSK  = "ustkamenogorsk"
        const val FIREBASE_REGION_URALSK = "uralsk"
        const val FIREBASE_REGION_KYZYLORDA  = "kyzylorda"
        const val FIREBASE_REGION_ZHEZKAZGAN  = "zhezkazgan"
        const val FIREBASE_REGION_KOKSHETAU  = "kokshetau"
        const val FIREBASE_REGION_PETROPAVLOVSK  = "petropavlovsk"
        const val FIREBASE_REGION_TURKESTAN  = "turkestan"
        const val FIREBASE_REGION_AKTAU  = "aktau"
        const val FIREBASE_REGION_TALDYKORGAN  = "taldykorgan"
        const val FIREBASE_REGION_SEMEY  = "semey"

        /**
         * Input mask for the decoro library. Four fixed slots print +996, and the full pattern is
         * +996 (ddd) ddd-ddd with nine digit slots, so typing 555123456 shows +996 (555) 123-456.
         * The separator slots share one tag, and the +996 prefix slots carry none.
         */
        val KRG_PHONE_NUMBER = arrayOf(
            hardcodedSlot('+'),
            hardcodedSlot('9'),
            hardcodedSlot('9'),
            hardcodedSlot('6'),
            hardcodedSlot(' ').withTags(14779),
            hardcodedSlot('(').withTags(14779),
            digit(),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(14779),
            hardcodedSlot(' ').withTags(14779),
            digit(),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(14779),
            digit(),
            digit(),
            digit()
        )
    }

    /**
     * Two source kinds; nothing beyond the constant names.
     */
    enum class BottomPagerSourceEnums {
        TRANSPORT_PAY,
        SIM_2_ATM
    }

    /**
     * id repeats each constant's name, so id and name give the same string here.
     */
    enum class PaymentWayEnums(val id: String) {
        FENVARIO("FENVARIO"),
        MFS("MFS"),
        KEM("KEM")
    }

    /**
     * Three specific transfer kinds plus GENERAL for everything else.
     */
    enum class ServiceTypeEnums {
        SIM2SIM,
        SIM2ATM,
        SIM2CARD,
        GENERAL
    }

    /**
     * Three entry points, each named after the screen it stands for.
     */
    enum class TicketSourceEnums {
        FROM_TICKET_LIST,
        FROM_HISTORY_DETAILS,
        FROM_TRANSPORT_STATUS
    }

    /**
     * ids are camelCase and differ from the constant names, so valueOf("debtInfo") throws
     * IllegalArgumentException; look up by the id field instead.
     */
    enum class ServiceTemplateTypeEnums(val id: String){
        DEBT_INFO("debtInfo"),
        BALANCE_INFO("balanceInfo"),
        TAX_INFO("taxInfo")
    }
}
