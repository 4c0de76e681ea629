/*
 * One section category; unlike its Gson form, transactions here are a mutable ArrayList.
 */
package app.usage.dto

import dto.transaction.DorleRenTransactionDto

data class B2BSectionCategoryData(
    val name: String?,
    val label: String?,
    val total: B2BSectionCategoryTotal?,
    val transactions: ArrayList<DorleRenTransactionDto>?
)
