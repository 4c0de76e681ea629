/*
 * Binds a list row that hosts Compose content. For a SolsaRixModel, it sets the container's
 * content to FmcOffers with the model's title and data. Each offer click is passed on to the
 * model's ViewActionCallback.
 */
package app.dashboard.viewholders

import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.binding2.ComposeToolbarBinding
import app.callbacks.ViewActionCallback
import app.dashboard.weldetec.SolsaRixList
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

class SolsaRixViewHolder(view: View) : DisplayViewHolder(view) {
    private val binding = ComposeToolbarBinding.bind(view)

    data class SolsaRixModel(val title: String, val data: SolsaRixList, val onClick: ViewActionCallback) : DisplayItem()
    override fun bind(position: Int, item: Any) {
        // Any item other than SolsaRixModel is silently ignored, leaving whatever content was last
        // set on the container.
        when (item) {
            is SolsaRixModel -> {
                binding.containerLayout.setContent {
                    // Remembered per item, so FmcOffers gets the same lambda object across
                    // recompositions until a different model is bound.
                    val onClick = remember(item) { { offer: SolsaRix -> item.onClick(offer) } }
                    FmcOffers(title = item.title, data = item.data, onClick = onClick)
                }
            }
        }
    }
}
