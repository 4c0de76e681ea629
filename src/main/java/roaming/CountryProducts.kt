package roaming

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.BlsOffer

/**
 * Offers grouped under one country; every field may be null, including productList.
 */
internal class CountryProducts(
    @FieldAlias("countryCode") val countryCode: String? = null,
    @FieldAlias("countryName") val countryName: String? = null,
    @FieldAlias("productList") val productList: List<BlsOffer>? = null,
)
