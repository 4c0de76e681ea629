/*
 * Serves as the LazyColumn content block for a details screen: on invoke it builds one
 * AddSimContentItem from its five stored values and adds it to the receiver scope.
 */
package solsarix.details

import my.beeline.hub.ui.weldetec.solsarix.AddSimContentItem
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsItem
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState
import n0.H_2

class SolsaRixLazyColumnContent(
    val offerType: SolsaRixDetailsItem,
    val title: String,
    val description: String,
    val plan: SolsaRixDetailsState.Success,
    val onAction: Function1<*, *>,
) : (H_2) -> Unit {
    override fun invoke(`$this$LazyColumn`: H_2) {
        // Each invoke builds a fresh AddSimContentItem from the same stored values.
        val content = AddSimContentItem(offerType, title, description, plan, onAction)
        // Adds the content as a single item, wrapped in a keyed composable lambda
        H6.a_2.b(`$this$LazyColumn`, null, L0.b_2(185221824, content, true), 3)
    }
}
