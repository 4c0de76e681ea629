/*
 * Turns self-service flow steps (number purchase, portation, eSIM) into analytics events and hands
 * each one to the injected AnalyticsReporter. The companion constants supply event names, flow
 * prefixes and parameter keys. The flow-specific methods put the device id at the front of a list
 * of string pairs, prefix the event name with a flow constant and "__", and pass it to sendEvent,
 * which copies the pairs into a Bundle. sendSelfServiceAnalytics builds its Bundle from an
 * Analytics value plus the shared mutable deliveryType, so that field must be set before the call
 * for it to appear.
 */
package my.beeline.selfservice.analytics

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.custom.UserAgent
import retrofit2.HttpException

/**
 * The UserAgent supplies the device id stamped onto every prefixed flow event. The reporter is the
 * only place any event leaves this class.
 */
class SelfServicesAnalytics(
        private val userAgent: UserAgent,
        private val analyticsEventReporter: AnalyticsReporter
) {

    /**
     * This is read by sendSelfServiceAnalytics on every call and is never reset here. Once set, it
     * is attached to every later event until a caller changes it or sets it back to null.
     */
    var deliveryType: String? = null

    companion object {
        //general
        const val STATUS_CODE = "status"
        const val DEVICE_ID = "deviceId"
        const val ESIM_IS_ENABLED = "ESIM_IS_ENABLED"

        const val BUY_NUMBER_SEARCH = "buy_number_search"
        const val ORDER_CANCEL = "Да,_отменить_при_отмене_заказа"
        const val ESIM_RESULT_SUCCESS = "ESIM_RESULT_SUCCESS"
        const val ESIM_RESULT_ERROR = "ESIM_RESULT_ERROR"
        const val ESIM_RESULT_RESOLVE = "ESIM_RESULT_RESOLVE"

        //buy number
        const val NUMBER_PURCHASE_PROCESS = "buy number"
        const val BANK_CARD_LOADING_TIME = "Загрузка_экрана_ввода_карты"
        const val NUMBER_PURCHASE_SUCCESS = "Успешная_покупка_номера"
        const val NUMBER_PURCHASE = "Купить_номер"
        const val NUMBER_PURCHASE_ONLINE_SIM = "Купить_номер/Online_SIM"
        const val NUMBER_PURCHASE_DELIVERY = "Купить_номер/доставка"
        const val NUMBER_PURCHASE_ESIM = "Купить_номер/eSIM"

        //mnp
        const val PORTATION = "Портация"
        const val PORTATION_ONLINE_SIM = "Портация/Online_SIM"
        const val PORTATION_DELIVERY = "Портация/доставка"
        const val PORTATION_ESIM = "Портация/eSIM"
        /**
         * MNP_DELIVERY_TYPE and MNP_PROCESS hold the same value "portation", so either can fill
         * the process or deliveryType slot.
         */
        const val MNP_DELIVERY_TYPE = "portation"
        const val MNP_PROCESS = "portation"

        const val TYPE_ONLINE_SIM = "Online_SIM"
        const val SMART_SIM_DELIVERY_TYPE = "smartSim"

        //event params
        const val EVENT_PARAM_TIME_TEXT = "time"
        const val EVENT_PARAM_ERROR_CODE = "errorCode"
        /**
         * The literal key "failureReason" written by sendSelfServiceAnalytics matches this
         * constant's value.
         */
        const val EVENT_PARAM_ERROR_TEXT = "failureReason"

        //buy number/portation event params
        const val PRICE_PLAN_DISPLAY = "ppDisplayFailed"
        const val NUMBER_PURCHASE_NUMBERS_SEARCH = "Поиск_номера"
        const val NUMBER_PURCHASE_NUMBER_SELECT = "Выбор_номера"
        const val NUMBER_PURCHASE_PRICEPLAN_VIEW = "Просмотр_определенного_ТП"
        const val PRICEPLAN_SELECT = "Выбрать_тариф"
        const val CONFIRM_DOC_DATA = "Подтвердить_данные_из_документа"
        const val DOC_SCANNED = "docScanned"
        const val DOC_SCAN_AGAIN = "Сканировать_повторно"
        const val PROCEED_TO_PAYMENT = "Перейти_к_оплате"
        const val NUMBER_PURCHASE_NUMBER_RESERVE = "Оформить_номер"
        const val PAYMENT_CONTINUED = "paymentContinued"
        const val PAYMENT_FAILED = "Неуспешная_оплата"
        const val PAYMENT_SUCCESS = "Успешная_оплата"
        const val PERSONAL_DATA_CONFIRMED = "personalDataConfirmed"
        const val DELIVERY_REQUEST_SUCCESS = "Успешная_заявка_на_доставку"
        const val DELIVERY_REQUEST = "Заказать_доставку"
        const val DELIVERY_CONTINUE = "Продолжить_при_вводе_номера_сим"
        const val NUMBER_PURCHASE_NUMBERS_LOADING_FAILED = "numberDisplayFailed"
        const val PROCESS_ENDED = "processEnded"
        const val NUMBER_PURCHASE_NUMBERS_CATEGORY_SELECT = "Выбор_категории"
        const val NUMBER_PURCHASE_NUMBERS_LOADED_SUCCESSFULLY = "Успешное_отображение_номеров"
        const val NUMBER_PURCHASE_NUMBER_SELECTED = "numberSelected"
        const val TARIFF_SELECTED = "ppSelected"
        const val IDENTIFICATION_FAILED = "Неуспешная_идентификация"
        const val IDENTIFICATION_SUCCESS = "Успешная_идентификация"

        const val SELFIE_SCANNED = "selfieScanned"
        const val DOC_SCAN_SUCCESS = "Успешное_сканирование_документа"
        const val DOC_SCAN_FAILED = "Неуспешное_сканирование_документа"
        const val SELFIE_SUCCESS = "Успешное_селфи"
        const val ESIM_AUTO = "Безшовная_eSIM"

        const val PORTATION_EVENT_PARAM_CONTINUE_ON_PHONE_ENTERED = "Продолжить_при_вводе_номер_телефона"
        const val PORTATION_EVENT_PARAM_AUTH = "Авторизация_клиента"
        const val PORTATION_EVENT_PARAM_SIM_DELIVERY = "Доставка_спопоб_получения_сим"
        const val PORTATION_EVENT_PARAM_ON_OTP = "Ввод_OTP"
        const val DELIVERY_STATUS_SUCCESS = "Успешное_отображение_статуса_доставки"
        const val QR_SCANNED = "QRScanned"
        const val IIN_ENTERED = "iinEntered"
        const val ESIM_CONTINUE = "Продолжить_при_инфо_по_eSIM"
        const val ESIM_STARTED = "eSIM"
        const val ESIM_NOT_SUPPORTED = "Устройство_не_поддерживает_eSIM"
        const val ESIM_NOT_ACTIVATED = "Неуспешная_активация_eSIM"
        const val ESIM_ACTIVATED = "Успешная_активация_eSIM"
        const val TYPE_ONLINE_SIM_SCAN_QR_FAILED = "Неуспешное_сканирование_QR"
        const val TYPE_ONLINE_SIM_SCAN_QR_SUCCESS = "Успешное_сканирование_QR"
        const val TYPE_ONLINE_SIM_SCAN_QR = "Сканировать_QR"
        const val PORTATION_EVENT_PARAM_FAILED = "Неуспешная_портация_номера"
        const val PORTATION_EVENT_PARAM_SUCCESS = "Успешная_портация_номера"
        const val ACCEPT_AGREEMENT = "Принять_Соглашение"
        const val DELIVERY_STATUS_FAILED = "Неуспешное_отображение_статуса_доставки"
        const val DELIVERY_STATUS_REFRESH = "Обновить_статус"
        const val DELIVERY_REQUEST_FAILED = "Неуспешная_заявка_на_доставку"
    }

    /**
     * Pairs are written in list order, so if two pairs share a key the later one overwrites the
     * earlier in the Bundle. Every value is stored as a String.
     */
    internal fun sendEvent(eventName: String, paramsList: ArrayList<Pair<String, String>>) {
        val bundle = Bundle()
        paramsList.forEach {
            bundle.putString(it.first, it.second)
        }
        analyticsEventReporter.reportEvent(Event(eventName, bundle))
    }

    /**
     * The event carries an empty Bundle and no device id.
     */
    fun buyNumberSearch() {
        val event = Event(BUY_NUMBER_SEARCH, bundleOf())
        analyticsEventReporter.reportEvent(event)
    }

    /**
     * The detailed and result codes are stored as Int extras, unlike the String-only parameters of
     * the flow events. The error and resolve variants below differ only in their event name.
     */
    fun esimResultSuccess(detailedCode: Int, resultCode: Int) {
        val bundle = bundleOf(
            "detailedCode" to detailedCode,
            "resultCode" to resultCode
        )
        val event = Event(ESIM_RESULT_SUCCESS, bundle)
        analyticsEventReporter.reportEvent(event)
    }

    fun esimResultError(detailedCode: Int, resultCode: Int) {
        val bundle = bundleOf(
            "detailedCode" to detailedCode,
            "resultCode" to resultCode
        )
        val event = Event(ESIM_RESULT_ERROR, bundle)
        analyticsEventReporter.reportEvent(event)
    }

    fun esimResultResolve(detailedCode: Int, resultCode: Int) {
        val bundle = bundleOf(
            "detailedCode" to detailedCode,
            "resultCode" to resultCode
        )
        val event = Event(ESIM_RESULT_RESOLVE, bundle)
        analyticsEventReporter.reportEvent(event)
    }

    /**
     * Build.DEVICE adds the device's build name, so the eSIM flag can be grouped by hardware.
     */
    fun isEsimSupported(isEnabled: Boolean) {
        val device = Build.DEVICE
        val bundle = bundleOf(
            "isEnabled" to isEnabled,
            "device" to device
        )
        val event = Event(ESIM_IS_ENABLED, bundle)
        analyticsEventReporter.reportEvent(event)
    }

    /**
     * With the default argument, each call gets a fresh empty list. A list passed in by the caller
     * is changed in place, so reusing it across calls stacks up extra DEVICE_ID pairs at the
     * front. For example, newNumberPurchaseEvent(NUMBER_PURCHASE_NUMBER_SELECT) reports
     * "Купить_номер__Выбор_номера" with one parameter, deviceId.
     */
    fun newNumberPurchaseEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        // The id is inserted at index 0, so a caller-supplied DEVICE_ID pair later in the list
        // wins when sendEvent overwrites the duplicate key.
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${NUMBER_PURCHASE}__$eventName", paramsList)
    }

    /**
     * The methods from here to newPortationDeliveryEvent repeat the same steps. Only the prefix
     * constant placed before "__" changes.
     */
    fun newNumberPurchaseOnlineSimEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${NUMBER_PURCHASE_ONLINE_SIM}__$eventName", paramsList)
    }

    fun newNumberPurchaseESimEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${NUMBER_PURCHASE_ESIM}__$eventName", paramsList)
    }

    fun newNumberPurchaseDeliveryEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${NUMBER_PURCHASE_DELIVERY}__$eventName", paramsList)
    }

    fun newPortationEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${PORTATION}__$eventName", paramsList)
    }

    fun newPortationOnlineSimEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${PORTATION_ONLINE_SIM}__$eventName", paramsList)
    }

    fun newPortationESimEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${PORTATION_ESIM}__$eventName", paramsList)
    }

    fun newPortationDeliveryEvent(eventName: String, paramsList: ArrayList<Pair<String, String>> = ArrayList()) {
        paramsList.add(0, Pair(DEVICE_ID, userAgent.deviceId))
        sendEvent("${PORTATION_DELIVERY}__$eventName", paramsList)
    }

    /**
     * The eventName is taken from the Analytics value as given, with no flow prefix and no device
     * id added. Optional fields go into the Bundle only when they are non-null.
     */
    fun sendSelfServiceAnalytics(analytics: Analytics) {

        val bundle = Bundle()
        bundle.putString("process", analytics.process)

        analytics.error?.let {
            // For an HttpException the status becomes the HTTP code as a string, e.g. a 404
            // response gives "404". Any other exception puts its toString() text instead.
            bundle.putString(STATUS_CODE, if (it is HttpException) it.code().toString() else it.toString())
            // A null exception message is stored as an empty string, so the key is always present
            // when there is an error.
            bundle.putString("failureReason", it.message ?: "")
        }

        // The elvis operator runs putInt only when error is null. On success the status is
        // therefore the Int 200, while on failure it is a String, so readers must handle both
        // types under the same key.
        analytics.error ?: bundle.putInt(STATUS_CODE, 200)

        // The class-level deliveryType is used here, not the deliveryType carried in the Analytics
        // value.
        deliveryType?.let { bundle.putString("deliveryType", it) }
        analytics.category?.let { bundle.putString("category", it) }
        analytics.pp?.let { bundle.putString("pp", it) }
        analytics.type?.let { bundle.putString("type", it) }
        analytics.position?.let { bundle.putString("position", it) }
        analytics.title?.let { bundle.putString("title", it) }
        analytics.valid?.let { bundle.putBoolean("valid", it) }
        // Both QR keys are written whenever qrData exists, even if hash or deeplink is null, in
        // which case the Bundle holds a null string.
        analytics.qrData?.let {
            bundle.putString("hash", it.hash)
            bundle.putString("qr_deeplink", it.deeplink)
        }
        analytics.amount?.let { bundle.putInt("amount", it) }

        val event = Event(analytics.eventName, bundle)
        analyticsEventReporter.reportEvent(event)
    }

    /**
     * The optional fields map one to one onto Bundle keys of the same name in
     * sendSelfServiceAnalytics. error, title and valid are var, so a caller can fill them in after
     * building the value.
     */
    data class Analytics(
            val eventName: String,
            var error: Exception? = null,
            val deliveryType: String? = null,
            val process: String,
            val category: String? = null,
            val pp: String? = null,
            val type: String? = null,
            val position: String? = null,
            var title: String? = null,
            val qrData: QrData? = null,
            var valid: Boolean? = null,
            val amount: Int? = null
    )

    /**
     * Both parts are optional and are reported under the keys "hash" and "qr_deeplink".
     */
    data class QrData(
            val hash: String? = null,
            val deeplink: String? = null
    )
}
