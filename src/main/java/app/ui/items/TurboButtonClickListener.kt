/*
 * Opens the balance category of a TurboButtonModel through its holder's injected screen, throwing
 * on another item type or a null id.
 */
package app.ui.items

import android.view.View

class TurboButtonClickListener(
    private val owner: TurboButtonViewHolder,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val scope = owner.scope
        val model = item as TurboButtonViewHolder.TurboButtonModel
        scope.openBalanceCategory(category = model.balanceCategoryId!!)
    }
}
