/*
 * Checks the list extension that maps transaction categories to group models. Missing title,
 * description and price text become empty strings, while the icon and the last text field stay
 * null. Every group shares the one click listener and the finance flag, and a null list maps to an
 * empty list.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers

import my.beeline.hub.data.models.details.TransactionCategory
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionGroupViewHolder.TransactionGroupModel
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers.TransactionGroupModelMapper.Companion.mapToFinanceTransactionGroupModel
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionGroupModelMapperTest {
    @Test
    fun everyCategoryBecomesAGroupWithTheSameListenerAndFinanceFlag() {
        val clicked = mutableListOf<String>()
        val categories = listOf(
            TransactionCategory("CALLS", 1, "icon", "Calls", "outgoing", null, 10.0, "10 ₸", 5.0, "min", "5 min"),
            TransactionCategory("SMS", 2, null, null, null, null, null, null, null, null, null),
        )

        // The finance flag is passed as true here; the call below shows it defaults to false.
        val groups = categories.mapToFinanceTransactionGroupModel({ clicked += it }, isFinance = true)

        assertEquals(
            listOf(TransactionGroupModel("CALLS", "icon", "Calls", "outgoing", "10 ₸", "5 min"), TransactionGroupModel("SMS", null, "", "", "", null)),
            groups,
        )
        assertEquals(listOf(true, true), groups.map { it.isFinance })
        // Each group's listener is invoked with that group's own type, so the recorded order
        // follows the category order.
        groups.forEach { it.onClickListener!!(it.type!!) }
        assertEquals(listOf("CALLS", "SMS"), clicked)
        // With isFinance left out, every group is marked as not finance.
        assertEquals(listOf(false), categories.take(1).mapToFinanceTransactionGroupModel({}).map { it.isFinance })
        assertEquals(emptyList<TransactionGroupModel>(), (null as List<TransactionCategory>?).mapToFinanceTransactionGroupModel({}))
    }
}
