package app.ui.adapterdelegates

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

class CloseViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? CloseModel)?.let {
            // Branch 0 of OptionClickListener casts target to CloseModel.
            containerView.setOnClickListener(OptionClickListener(id = 0, target = it))
        }
    }

    companion object {
        const val viewType = 0
    }

    data class CloseModel (
        val onClick: () -> Unit
    ) : DisplayItem()
}
