/*
 * Converts transaction categories into group row models for the details list, replacing missing
 * title, description and currency text with empty strings and passing traffic text through
 * unchanged.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers

import my.beeline.hub.data.models.details.TransactionCategory
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionGroupViewHolder

class TransactionGroupModelMapper {
    companion object {
        fun List<TransactionCategory>?.mapToFinanceTransactionGroupModel(
            onTransactionItemClickListener: (String) -> Unit,
            isFinance: Boolean = false
        ): List<TransactionGroupViewHolder.TransactionGroupModel> {

            // A null list gives an empty list, never null, so callers can submit the result
            // straight away.
            return this?.map { category ->
                TransactionGroupViewHolder.TransactionGroupModel(
                    category.type, category.iconUrl, category.title ?: "",
                    category.description ?: "",
                    category.currencyTotalText ?: "",
                    category.trafficTotalText
                ).apply {
                    // The same click callback and finance flag go on every group; they are set
                    // after construction, not passed to the constructor.
                    this.onClickListener = onTransactionItemClickListener
                    this.isFinance = isFinance
                }
            } ?: emptyList()
        }
    }
}
