/*
 * Binds a switch row in a display list for TulparModel items. bind clears the switch and three
 * texts, attaches a ClickHandler that gets both the item and this holder, then disables the switch
 * and two of the texts. The public scope exposes a Router that Koin injects lazily on first read.
 */
package app.ui.items

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.BaseSwitchBinding
import app.callbacks.ClickHandler
import app.display.DisplayItem
import app.display.DisplayViewHolder
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TulparViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {
    val scope: Router by inject()
    private val binding: BaseSwitchBinding = DataBindingUtil.bind<BaseSwitchBinding>(containerView)!!

    override fun bind(position: Int, item: Any) {
        // Other item types return before the reset, so the row keeps whatever it showed before.
        if (item !is TulparModel) return
        binding.apply {
            toggleSwitch.setChecked(false)
            secondTextView.setText(null)
            thirdTextView.setText(null)
            firstTextView.setText("")

            toggleSwitch.setOnClickListener(ClickHandler(item, this@TulparViewHolder))
            // Setting a listener makes the switch clickable, so disabling it afterwards stops taps
            // from reaching ClickHandler.
            toggleSwitch.setEnabled(false)
            thirdTextView.setEnabled(false)
            secondTextView.setEnabled(false)
        }
    }

    data class TulparModel(
        val services: Any? = null,
        val title: String? = null,
        val description: String? = null,
        val additionalDescription: String? = null,
        val balanceCategoryId: String? = null,
        val connectedOffer: Any? = null,
        val isClickable: Boolean = false
    ) : DisplayItem()

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
