package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Price is kept as a String, so it must be parsed before any arithmetic.
 */
data class Good(
    @FieldAlias("price") val price: String,
)
