/*
 * Gson shape of one category; each field reads the same-named JSON key, and transactions arrive as
 * a read-only List that may be null.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName
import dto.transaction.DorleRenTransactionDto

data class B2BSectionCategoryDataDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("total")
    val total: B2BSectionCategoryTotalDto?,
    @SerializedName("transactions")
    val transactions: List<DorleRenTransactionDto>?
)
