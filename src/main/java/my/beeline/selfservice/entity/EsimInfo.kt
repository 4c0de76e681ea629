package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Price is an Int for arithmetic, while displayPrice is the preformatted text to show.
 */
data class EsimInfo(
    @FieldAlias("displayPrice") val displayPrice: String,
    @FieldAlias("name") val name: String,
    @FieldAlias("price") val price: Int,
)
