/*
 * Shows a message for an empty result, falling back to a localized no-data string when the message
 * is null or blank. While the holder is bound and attached, it lends its error container to the
 * model through the model's view lambda. On detach it clears that lambda.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View

import my.beeline.hub.databinding.ItemEmptyDataBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

class EmptyDataViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    data class EmptyDataModel(
        val message: String? = null,
    ) : DisplayItem() {
        /**
         * Set by the holder rather than by callers, and left out of equals and copy because it
         * lives in the body. It is null while the holder is detached.
         */
        var view: (() -> View)? = null
    }

    private val localization: LocalizationManager by inject()

    private val binding: ItemEmptyDataBinding = ItemEmptyDataBinding.bind(containerView)

    // Gives the bound model access to the error container while this holder is attached
    private val errorViewProvider: () -> View = {
        binding.llError
    }

    /**
     * Kept so the attach and detach callbacks can reach the model bound most recently.
     */
    private var boundModel: EmptyDataModel? = null

    override fun bind(item: Any, position: Int) {
        when (item) {
            is EmptyDataModel -> {
                boundModel = item.also {
                    it.view = errorViewProvider
                }
                with(binding) {
                    tvErrorMessage.text = item.message
                        ?.takeIf { it.isNotBlank() }
                        ?: localization.getString("for_selected_period_no_data")
                }
            }
        }
    }

    override fun onViewAttachedToWindow() {
        boundModel?.view = errorViewProvider
    }

    override fun onViewDetachedFromWindow() {
        boundModel?.view = null
    }
}
