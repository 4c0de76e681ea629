/*
 * Requires a Document, while msisdn and priceplanId may be null; the property numberCategoryId is
 * serialized as categoryId, and it and hash are vars that can be set after construction.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class StartProcessNumberPurchase(
    @SerializedName("document")
    val document: Document,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("priceplanId")
    val priceplanId: String?,
    @SerializedName("categoryId")
    var numberCategoryId: String? = null,
    @SerializedName("hash")
    var hash: String? = null
)
