/*
 * Recycler view holder for the "country not found" row. For a CountryNotFoundModel it shows itself
 * and fills the title and message with translated strings; for any other item it hides. The
 * Translator comes from the Koin inject extension, which works only because this holder is a
 * KoinComponent through its base class.
 */
package countries

import android.view.View
import app.binding2.CountryNotFoundBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import localization.Translator
import org.koin.core.component.inject

class CountryNotFoundHolder(containerView: View) : DisplayViewHolder(containerView) {
    val binding = CountryNotFoundBinding.bind(containerView)

    val strings by inject<Translator>()

    init {
        // The result is not kept; bind() only checks the layout's views.
        CountryNotFoundBinding.bind(containerView)
    }

    override fun bind(position: Int, item: Any) {
        when (item) {
            is CountryNotFoundModel -> {
                show()
                with(binding) {
                    title.text = strings.translate("country_not_found_title")
                    message.text = strings.translate("country_not_found_msg")
                }
            }
            else -> hideUnsupported()
        }
    }

    /**
     * The model carries no data, so every instance equals every other one. The constant hash code
     * of 0 keeps hashCode consistent with that equality.
     */
    class CountryNotFoundModel : DisplayItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is CountryNotFoundModel
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "CountryNotFoundModel(title=null, errorMsg=null)"
    }
}
