/*
 * Recycler view holder that puts a CountryLabelModel's label into a plain TextView and hides
 * itself for any other item.
 */
package countries

import android.view.View
import android.widget.TextView
import app.binding2.TextOnlyBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class CountryLabelHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * The item view must itself be a TextView, otherwise this cast throws.
     */
    val binding = TextOnlyBinding(containerView as TextView)

    override fun bind(position: Int, item: Any) {
        when (item) {
            is CountryLabelModel -> {
                show()
                binding.text.text = item.label
            }
            else -> hideUnsupported()
        }
    }

    data class CountryLabelModel(val label: String) : DisplayItem()
}
