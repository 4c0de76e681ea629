/*
 * Binds a cancel row so that clicking the row's container view runs the CancelModel's onClick
 * callback.
 */
package app.ui.adapterdelegates

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

class CancelViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? CancelModel)?.let {
            // Id 0 picks the DispatchClickListener branch that casts the target back to
            // CancelModel.
            containerView.setOnClickListener(DispatchClickListener(id = 0, target = it))
        }
    }

    companion object {
        const val viewType = 0
    }

    data class CancelModel (
        val onClick: () -> Unit
    ) : DisplayItem()
}
