/*
 * Recycler view holder that shows a SelectCountryModel's name in a plain TextView and hides itself
 * for any other item.
 */
package countries

import android.view.View
import android.widget.TextView
import app.binding2.TextOnlyBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class SelectCountryHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * The item view must be a TextView, otherwise this cast throws.
     */
    val binding = TextOnlyBinding(containerView as TextView)

    override fun bind(position: Int, item: Any) {
        when (item) {
            is SelectCountryModel -> {
                show()
                binding.text.text = item.name
            }
            else -> {
                hideUnsupported()
            }
        }
    }

    /**
     * The id is not used when binding; only the name is shown.
     */
    data class SelectCountryModel(val id: Int, val name: String) : DisplayItem()
}
