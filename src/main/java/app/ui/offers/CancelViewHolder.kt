/*
 * Binds a CancelModel so that a click on the row runs its onClick. Any other item clears the click
 * listener, so a recycled view keeps no earlier callback, and hideUnsupported is called.
 */
package app.ui.offers

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

class CancelViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(serviceId: Int, item: Any) {
        containerView.run {
            if (item is CancelModel) {
                show()
                setOnClickListener { item.onClick() }
            } else {
                setOnClickListener(null)
                hideUnsupported()
            }
        }
    }

    data class CancelModel(val category: String, val onClick: () -> Unit) : DisplayItem()

    companion object {
        const val VIEW_TYPE = 0
    }
}
