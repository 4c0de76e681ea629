package roaming

import my.beeline.hub.coredata.models.BlsOffer

/**
 * One roaming country with the offers sold for it, as the roaming fetchers map it from
 * [CountryProducts].
 */
data class Country2(
    val countryCode: String?,
    val countryName: String?,
    val products: List<BlsOffer>?,
)
