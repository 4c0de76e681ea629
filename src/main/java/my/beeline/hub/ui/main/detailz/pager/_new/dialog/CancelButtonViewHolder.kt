/*
 * Shows a localized cancel button whose click is forwarded to a callback held by
 * CancelButtonModel; the label is set once per holder, the listener on every bind.
 */
package my.beeline.hub.ui.main.detailz.pager._new.dialog

import android.view.View
import my.beeline.hub.databinding.ItemCancelButtonBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CancelButtonViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which is the init block below.
     */
    private val localizationManager by inject<LocalizationManager>()
    private val binding = ItemCancelButtonBinding.bind(containerView)

    /**
     * Runs once at construction, so a new localized string shows up only in holders created
     * afterwards.
     */
    init {
        with(binding) {
            btnCancel.text = localizationManager.getString("cancel")
        }
    }

    /**
     * A null callback passes null to setOnClickListener, clearing a listener left from an earlier
     * model; the wrapper reads the callback at click time, so a later reassignment takes effect.
     */
    override fun bind(item: Any, position: Int) {
        (item as? CancelButtonModel)?.let { model ->
            binding.btnCancel.setOnClickListener(
                model.onClickListener?.let { View.OnClickListener { model.onClickListener?.invoke() } }
            )
        }
    }

    data class CancelButtonModel(val id: String? = null) : DisplayItem() {
        /**
         * Declared outside the constructor, so it is excluded from equals, hashCode and copy.
         */
        var onClickListener: (() -> Unit)? = null
    }
}
