/*
 * Copies each ElroVexResponse field into a Payment unchanged, except name.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models

import my.beeline.hub.data.models.beeline_pay.favorites.ElroVexResponse

class PaymentMapper {

    /**
     * A null name becomes an empty string, so Payment.name is non-null after mapping.
     */
    fun map(model: ElroVexResponse) = with(model) {
        Payment(
            id = id,
            name = name.orEmpty(),
            recipient = recipient,
            serviceId = serviceId,
            type = type,
            webLink = webLink,
            image = image,
            isWebView = isWebView
        )
    }
}
