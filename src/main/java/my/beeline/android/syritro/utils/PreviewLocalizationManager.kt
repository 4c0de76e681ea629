/*
 * Implements LocalizationManager with a fixed key-to-text table of Russian strings held in private
 * constants; keys outside the table come back unchanged, so a caller sees the key itself rather
 * than an error.
 */
package my.beeline.android.syritro.utils

import my.beeline.hub.localization.LocalizationManager

internal class PreviewLocalizationManager : LocalizationManager {

    /**
     * Matching is exact and case-sensitive; adding a text needs both a constant and a branch here,
     * since the constants are reachable only through this method.
     */
    override fun getString(key: String) =
        when (key) {
            "syritro.massproblem.number.giftreceived" -> GIFT_RECEIVED
            "syritro.massproblem.button.getgift" -> GET_GIFT_TRAFFIC
            "syritro.massproblem.gifttraffic.title" -> GIFT_TRAFFIC_TITLE
            "syritro.massproblem.numbers" -> NUMBERS_IN_TARIFF
            "syritro.massproblem.contactnumber" -> CONTACT_NUMBER
            "syritro.massproblem.success.title" -> GET_GIFT_TRAFFIC_SUCCESS_TITLE
            "syritro.massproblem.success.description" -> GET_GIFT_TRAFFIC_SUCCESS_SUBTITLE
            "syritro.massproblem.gifttraffic.error.subtitle" -> GET_GIFT_TRAFFIC_ERROR_SUBTITLE
            "syritro.massproblem.gifttraffic.error.button.again" -> GET_GIFT_TRAFFIC_ERROR_AGAIN
            "syritro.massproblem.gifttraffic.error.button.skip" -> GET_GIFT_TRAFFIC_ERROR_SKIP
            "syritro.fail.title" -> FAIL_TITLE
            else -> key
        }

    /**
     * The Suppress annotations on the first two entries only silence unused warnings and leave the
     * values as they are.
     */
    private companion object {
        @Suppress("UNUSED")
        const val GIFT_RECEIVED = "Начислено"

        @Suppress("UNUSED")
        const val GET_GIFT_TRAFFIC = "Получить Начисление"

        const val GIFT_TRAFFIC_TITLE = "Воспользуйтесь льготой в виде 10 ГБ мобильного интернета на номер Beeline. Выберите номера:"
        const val NUMBERS_IN_TARIFF = "Номера в тарифе:"
        const val CONTACT_NUMBER = "Контактный номер:"
        const val GET_GIFT_TRAFFIC_SUCCESS_TITLE =
            "Льготный трафик поступил"
        const val GET_GIFT_TRAFFIC_SUCCESS_SUBTITLE =
            "Проверяйте! Для этого авторизуйтесь в приложении под номером или наберите с него *106#"
        const val GET_GIFT_TRAFFIC_ERROR_SUBTITLE =
            "Мы не смогли начислить льготный трафик на ваш номер"
        const val GET_GIFT_TRAFFIC_ERROR_AGAIN =
            "попробовать еще раз"
        const val GET_GIFT_TRAFFIC_ERROR_SKIP =
            "пропустить"
        /**
         * The trailing escapes form one surrogate pair, so the string ends in a single character
         * outside the Basic Multilingual Plane.
         */
        const val FAIL_TITLE =
            "Упс, что-то пошло не так \uD83D\uDE14"
    }
}
