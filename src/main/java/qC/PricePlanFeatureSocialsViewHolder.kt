/*
 * Binds a price-plan feature row inside a card view. The init block finds a title TextView and an
 * UnlimView and fails fast with a NullPointerException naming the missing id. On a
 * PricePlanListItemFeatureSocialsModel, bind writes the model's title and icons into those views
 * and ignores any other item.
 */
package qC

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding2.ViewObjectHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder
import logging.AppLogger
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Icon
import my.beeline.hub.ui.common.views.unlim_view.UnlimView

class PricePlanFeatureSocialsViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: ViewObjectHolder

    init {
        val title: TextView? = containerView.findViewById(R.id.title)
        val unlim: UnlimView? = if (title != null) containerView.findViewById(R.id.unlim) else null
        if (title == null || unlim == null) {
            // Report the first view that could not be found
            val missingId = if (title == null) R.id.title else R.id.unlim
            throw NullPointerException(
                "Missing required view with ID: " + containerView.resources.getResourceName(missingId)
            )
        }
        // Throws ClassCastException unless the root view is a CardView.
        containerView as CardView
        // ViewObjectHolder takes the UnlimView first and the title second, and bind reads them
        // back as rootView and tag, so this order must match those casts.
        binding = ViewObjectHolder(unlim, title)
    }

    override fun bind(position: Int, item: Any) {
        (item as? PricePlanListItemFeatureSocialsModel)?.let {
            with(binding) {
                (tag as TextView).text = it.title
                (rootView as UnlimView).icons = it.icons

                AppLogger.debug("Kat4XLogAdapter: PricePlanListItemFeatureSocialsModel Title: ${it.title}")
                AppLogger.debug("Kat4XLogAdapter: PricePlanListItemFeatureSocialsModel Icons: ${it.icons}")
            }
        }
    }

    data class PricePlanListItemFeatureSocialsModel(val title: String, val icons: List<Icon>) : DisplayItem()
}
