/*
 * Turns a showcase special-offers response into a SpecialOffers section. It keeps only offers that
 * have both an image and a link, and copies their optional description fields into
 * OfferDescriptionItem. A missing or empty category title makes map throw instead of returning a
 * section.
 */
package my.beeline.hub.ui.main.offers.special_offer.models

import my.beeline.hub.showcase.models.special_offers.ShowcaseSpecialOffersResponse

internal object SpecialOffersMappers {

    fun map(
        response: ShowcaseSpecialOffersResponse
    ): SpecialOffers {
        val title = response.categoryInfo?.title
        val text = response.detailsAction?.name
        val url = response.detailsAction?.url

        // Only the title is required; the button text and URL may stay null.
        if (!title.isNullOrEmpty()) {
            val offerItems =
                response.offers?.mapNotNull {
                    val imageUrl = it.imageUrl
                    val offerUrl = it.url
                    // Offers missing either the image URL or the link are dropped by mapNotNull,
                    // so items can be shorter than the response's offer list.
                    if (imageUrl != null && offerUrl != null) {
                        // A missing version becomes an empty string, which isV2Version treats as
                        // not version 2. A discount that doesn't parse as a number becomes null.
                        OfferItem(
                            imageUrl = imageUrl,
                            deeplink = offerUrl,
                            version = it.version.orEmpty(),
                            description = it.description?.let { description ->
                                OfferDescriptionItem(
                                    currency = description.currency,
                                    discount = description.discount?.toDoubleOrNull(),
                                    emoji = description.emoji,
                                    name = description.name,
                                    price = description.price,
                                    rules = description.rules
                                )
                            },
                            deliveryUrl = it.deliveryUrl
                        )
                    } else {
                        null
                    }
                }.orEmpty()
            // A null offers list gives an empty items list rather than failing.
            return SpecialOffers(
                title = title,
                actionButtonText = text,
                actionButtonUrl = url,
                items = offerItems
            )
        } else {
            // error throws IllegalStateException with this message.
            error("Special offers data mapping error, title must not be empty")
        }
    }
}
