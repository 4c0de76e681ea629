package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemToggleBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class ToggleViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemToggleBinding.bind(containerView)
    private var currentModel: ToggleModel? = null

    // Shared by both buttons: the tapped side decides the new state reported to the model.
    private val clickListener = View.OnClickListener {
        // The left button counts as the "on" side; the tapped button is the only one marked
        // selected.
        binding.btnLeft.isSelected = it == binding.btnLeft
        binding.btnRight.isSelected = it != binding.btnLeft
        if (it == binding.btnLeft) {
            currentModel?.run {
                currentOn = true
                onToggleListener?.invoke(true)
            }
        } else {
            currentModel?.run {
                currentOn = false
                onToggleListener?.invoke(false)
            }
        }

    }

    override fun bind(item: Any, position: Int) {
        if (item !is ToggleModel) return
        currentModel = item
        // Both buttons' selected state follow the model's current side.
        binding.btnLeft.isSelected = item.currentOn
        binding.btnRight.isSelected = !item.currentOn
        with(binding.btnLeft) {
            text = item.leftLabel
            setOnClickListener(clickListener)
        }
        with(binding.btnRight) {
            text = item.rightLabel
            setOnClickListener(clickListener)
        }
    }

    data class ToggleModel(
        val leftLabel: String?,
        val rightLabel: String?,
    ) : DisplayItem() {
        /**
         * Kept outside the constructor, so it is left out of equals, hashCode and copy, and a tap
         * changes it on the shared model instance.
         */
        var currentOn = true
        var onToggleListener: ((Boolean) -> Unit)? = null
    }
}
