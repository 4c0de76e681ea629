/*
 * Binds a DetailsItem as a button labelled with the translation of open_details, and a click
 * navigates the Router to a new DetailsScreen. The Router and Translator are injected lazily
 * through Koin, so each is resolved on first use.
 */
package app.ui.offers

import android.view.View
import my.beeline.hub.databinding.ItemButtonDetailsBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import localization.Translator
import navigation4.Router
import org.koin.core.component.inject
import app.devicedata.DetailsScreen

class DetailsButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val buttonBinding = ItemButtonDetailsBinding.bind(containerView)
    val orderLazy: Lazy<Router> = inject()

    private val stringsLazy: Lazy<Translator> = inject()

    override fun bind(serviceId: Int, item: Any) {
        // Items of other types leave the button's text and listener as they were.
        if (item !is DetailsItem) return
        with(buttonBinding) {
            root.text = stringsLazy.value.translate("open_details")
            root.setOnClickListener { orderLazy.value.navigate(DetailsScreen()) }
        }
    }

    class DetailsItem() : DisplayItem()

}
