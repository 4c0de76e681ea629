/*
 * Shows a translated "no data" message and lends its error container to the bound model. Binding
 * stores the model and gives it a callback that returns the container. Attaching restores the
 * callback and detaching clears it.
 */
package app.ui.adapters

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.databinding.ItemEmptyDataBinding
import localization.Translator
import org.koin.core.component.inject

class EmptyDataViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    class EmptyDataModel : DisplayItem() {
        var clickAction: (() -> Any?)? = null

        /**
         * Every EmptyDataModel equals every other and all hash to 0, so list diffing treats any
         * two as the same item. The callback is not compared.
         */
        override fun equals(other: Any?): Boolean = this === other || other is EmptyDataModel

        override fun hashCode(): Int = 0

        override fun toString(): String = "EmptyDataModel(message=null)"
    }

    // Provides the error container of this holder to the bound model.
    val clickAction: () -> Any? = { binding.llError }

    var model : EmptyDataModel? = null

    val binding = ItemEmptyDataBinding.bind(containerView)
    val lazyDataSource : Lazy<Translator> = inject<Translator>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onAttached() {
        model?.clickAction = clickAction
    }

    override fun onDetached() {
        // Clearing the callback stops a detached model from reaching this holder's views.
        model?.clickAction = null
    }

    override fun bind(position: Int, item: Any) {
        if (item is EmptyDataModel) {
            model = item

            model?.clickAction = clickAction

            binding.tvErrorMessage.text = lazyDataSource.value.translate("for_selected_period_no_data")
        }
    }
}
