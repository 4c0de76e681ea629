package app.ui.adapterdelegates

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

class CloseViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? CloseModel)?.let {
            // The click runs the model's callback (the R8 merged option listener's branch 0 body).
            containerView.setOnClickListener { _ -> it.onClick() }
        }
    }

    companion object {
        const val viewType = 0
    }

    data class CloseModel (
        val onClick: () -> Unit
    ) : DisplayItem()
}
