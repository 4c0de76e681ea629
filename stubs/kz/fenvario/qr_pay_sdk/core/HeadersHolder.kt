package kz.fenvario.qr_pay_sdk.core

// Stand-in for the QR pay SDK's header store (the SDK is not served): headers added here go with
// every later RestClient request; a header added again replaces the old value.
object HeadersHolder {

    private val headers = LinkedHashMap<String, String>()

    @Synchronized
    fun addHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }

    @Synchronized
    fun getHeaders(): Map<String, String> = LinkedHashMap(headers)
}
