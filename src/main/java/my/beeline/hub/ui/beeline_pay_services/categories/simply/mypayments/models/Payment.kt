/*
 * Holds one saved payment entry; every field defaults to null, and only name can be reassigned.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models

data class Payment(
    val id: Long? = null,
    var name: String? = null,
    val recipient: String? = null,
    val serviceId: Long? = null,
    val type: String? = null,
    val webLink: String? = null,
    val image: String? = null,
    val isWebView: Boolean? = null
)
