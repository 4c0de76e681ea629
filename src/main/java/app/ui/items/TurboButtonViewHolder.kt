/*
 * Binds a button row for TurboButtonModel items: bind clears the text, shows the button and
 * attaches a TurboButtonClickListener, which later reads this holder's public scope. Other item
 * types are ignored and keep the earlier state.
 */
package app.ui.items

import android.view.View

import app.binding2.BaseButtonBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.screens3.BalanceCategoryScreen

class TurboButtonViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {
    /**
     * The inject delegate resolves lazily, so Koin is first asked for the screen when the listener
     * reads it, not at construction.
     */
    val scope: BalanceCategoryScreen by inject()
    private val binding: BaseButtonBinding = BaseButtonBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item !is TurboButtonModel) return
        binding.apply {
            primaryButton.setText(null)
            primaryButton.setVisibility(View.VISIBLE)

            primaryButton.setOnClickListener(TurboButtonClickListener(this@TurboButtonViewHolder, item))
            // The button is disabled after the listener is set, so taps do not reach it.
            primaryButton.setEnabled(false)
        }
    }

    data class TurboButtonModel(
        val services: Any? = null,
        val buttonText: String? = null,
        val balanceCategoryId: String? = null,
        val isClickable: Boolean = false,
        val description: String? = null
    ) : DisplayItem()
}
