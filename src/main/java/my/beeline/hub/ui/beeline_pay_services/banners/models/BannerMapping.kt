/*
 * Converts server banner responses into the UI Banners model, with one BannerInfo per entry in the
 * same order.
 */
package my.beeline.hub.ui.beeline_pay_services.banners.models

import my.beeline.hub.data.models.beeline_pay.banners.BannersResponse

fun mapToBanners(response: List<BannersResponse>): Banners {
    return Banners(
        response.map {
            // Null title, description, event and bannerId become empty strings, and the response
            // url becomes deeplink.
            BannerInfo(
                title = it.title ?: "",
                body = it.description ?: "",
                imageUrl = it.imageUrl,
                buttonText = it.buttonText,
                deeplink = it.url,
                analyticsEvent = it.event ?: "",

                bannerId = it.bannerId ?: "",
                deliveryUrl = it.deliveryUrl,
                activateUrl = it.activateUrl
            )
        }
    )
}
