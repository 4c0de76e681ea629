/*
 * Converts a repository payment-service record into the UI's ServiceInfo, copying fields one to
 * one except that webLink becomes link.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services

import my.beeline.hub.data.models.beeline_pay.paymentservices.PaymentServiceInfo

class ServiceInfoMapper() {

    fun map(model: PaymentServiceInfo): PaymentServicesComponent.ServiceInfo = PaymentServicesComponent.ServiceInfo(
        id = model.id,
        title = model.title,
        imageUrl = model.imageUrl,
        description = model.description,
        link = model.webLink,
    )
}
