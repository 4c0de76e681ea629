package my.beeline.hub.ui.common.views.unlimView

import android.view.View
import android.widget.ImageView
import app.binding2.RootViewBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class UnlimIconViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * containerView must be an ImageView, or the cast throws ClassCastException.
     */
    private val binding = RootViewBinding(containerView as ImageView)

    override fun bind(position: Int, item: Any) {
        // Items other than UnlimIconModel are ignored and leave the view unchanged.
        when (item) {
            is UnlimIconModel -> {
                val icon = binding.icon
                val imageLoader = G5.a_2.a(icon.context)
                val request = Q5.h_2.a_2(icon.context)
                request.c = item.iconUrl
                request.g(icon)
                imageLoader.c(request.a())
            }
        }
    }

    data class UnlimIconModel(val iconUrl: String) : DisplayItem()
}
