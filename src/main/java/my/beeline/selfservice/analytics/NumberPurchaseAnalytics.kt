/*
 * Reports number-purchase, delivery and smart-SIM analytics events. Unlike the identification
 * analytics, these methods do not build Event objects themselves; they call the reportEvent helper
 * inherited from AnalyticsScreen. Most methods pass only a fixed event name. Three methods also
 * forward a Bundle supplied by the caller, and tariffPaymentPay takes the event name itself from
 * the caller. The class holds no state, so the methods can be called in any order.
 */
package my.beeline.selfservice.analytics

import android.os.Bundle

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen

/**
 * The reporter is handed to AnalyticsScreen, which owns it and exposes reportEvent.
 */
class NumberPurchaseAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    /**
     * This call and the other name-only calls pass no Bundle, so any extras come from
     * reportEvent's own handling.
     */
    fun deliveryCarrierCall() {
        reportEvent("delivery_carrier_call")
    }

    fun deliveryDeliverySim() {
        reportEvent("delivery_delivery_sim")
    }

    fun deliveryHaveSim() {
        reportEvent("delivery_have_sim")
    }

    fun deliveryNeedDelivery() {
        reportEvent("delivery_need_delivery")
    }

    fun deliveryPaymentSuccess() {
        reportEvent("delivery_payment_success")
    }

    fun deliveryRefreshStatus() {
        reportEvent("delivery_refresh_status")
    }

    fun deliveryRegistNumber() {
        reportEvent("delivery_regist_number")
    }

    /**
     * The "2" suffix yields a separate event, delivery_regist_number2, from deliveryRegistNumber.
     */
    fun deliveryRegistNumber2() {
        reportEvent("delivery_regist_number2")
    }

    fun deliverySimActivationCont() {
        reportEvent("delivery_sim_activation_cont")
    }

    fun numberPurchaseCancel() {
        reportEvent("number_purchase_cancel")
    }

    fun numberPurchaseCategorySelect() {
        reportEvent("number_purchase_category_select")
    }

    fun numberPurchaseContinue() {
        reportEvent("number_purchase_continue")
    }

    fun numberPurchaseDataConfirm() {
        reportEvent("number_purchase_data_confirm")
    }

    /**
     * The caller's Bundle is forwarded unchanged, so the caller chooses which keys describe the
     * delivery type.
     */
    fun numberPurchaseDeliveryType(bundle: Bundle) {
        reportEvent("number_purchase_delivery_type", bundle)
    }

    fun numberPurchaseDisplayNumbers() {
        reportEvent("number_purchase_displaynumbers")
    }

    fun numberPurchaseIdenAccept() {
        reportEvent("number_purchase_iden_accept")
    }

    fun numberPurchaseIdenCancel() {
        reportEvent("number_purchase_iden_cancel")
    }

    fun numberPurchaseIdenContinue() {
        reportEvent("number_purchase_iden_continue")
    }

    fun numberPurchaseNumberRegist() {
        reportEvent("number_purchase_number_regist")
    }

    /**
     * This sends number_purchase_number_regist2, which is distinct from the event sent by
     * numberPurchaseNumberRegist.
     */
    fun numberPurchaseNumberRegist2() {
        reportEvent("number_purchase_number_regist2")
    }

    fun numberPurchaseNumberSearch() {
        reportEvent("number_purchase_number_search")
    }

    fun numberPurchaseScanRepeat() {
        reportEvent("number_purchase_scan_repeat")
    }

    /**
     * The caller's Bundle is forwarded as is, carrying whatever document details the caller put in
     * it.
     */
    fun numberPurchaseSelectDoc(bundle: Bundle) {
        reportEvent("number_purchase_select_doc", bundle)
    }

    fun numberPurchaseSelfieCancel() {
        reportEvent("number_purchase_selfie_cancel")
    }

    fun numberPurchaseSelfieContinue() {
        reportEvent("number_purchase_selfie_continue")
    }

    fun numberPurchaseSelfieSuccess() {
        reportEvent("number_purchase_selfie_success")
    }

    fun numberPurchaseSuccessScan() {
        reportEvent("number_purchase_success_scan")
    }

    /**
     * The tariff details come entirely from the caller's Bundle, which is passed through without
     * changes.
     */
    fun numberPurchaseTariffSelect(bundle: Bundle) {
        reportEvent("number_purchase_tariff_select", bundle)
    }

    /**
     * The smartsim_ events cover the smart-SIM path. The three QR methods split the scan into
     * start, error and success events.
     */
    fun smartSimPaymentSuccess() {
        reportEvent("smartsim_payment_success")
    }

    fun smartSimScanQr() {
        reportEvent("smartsim_scan_qr")
    }

    fun smartSimScanQrError() {
        reportEvent("smartsim_scan_qr_error")
    }

    fun smartSimScanQrSuccess() {
        reportEvent("smartsim_scan_qr_success")
    }

    /**
     * The event name is not fixed here. Whatever string the caller passes is reported as the event
     * name, and no Bundle is attached.
     */
    fun tariffPaymentPay(eventName: String) {
        reportEvent(eventName)
    }
}
