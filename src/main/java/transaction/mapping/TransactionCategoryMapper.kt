/*
 * Maps transaction categories to adapter group models, one per category in order, turning null
 * title, total and description texts into empty strings.
 */
package transaction.mapping

import app.ui.adapters.TransactionGroupHolder
import my.beeline.hub.data.models.details.TransactionCategory
import my.beeline.hub.data.models.details.TransactionItem

object TransactionCategoryMapper {

    fun toCategoryItems(
        list: List<TransactionCategory>?,
        onTransactionItemClickListener: (TransactionItem) -> Unit,
        collapsed: Boolean
    ): List<TransactionGroupHolder.TransactionGroupModel> {
        // A null list yields an empty list rather than failing.
        if (list == null) return emptyList()
        return list.map { category ->
            TransactionGroupHolder.TransactionGroupModel(
                type = category.type,
                iconUrl = category.iconUrl,
                title = category.title.orEmpty(),
                currencyTotalText = category.currencyTotalText.orEmpty(),
                description = category.description.orEmpty(),
                trafficTotalText = category.trafficTotalText
            ).apply {
                // Every model gets the same listener and collapsed value, set as properties after
                // construction.
                this.onItemClick = onTransactionItemClickListener
                this.collapsed = collapsed
            }
        }
    }
}
