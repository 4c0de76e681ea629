/*
 * Binds a two-button toggle row: the model's labels go on the left and right buttons, and its
 * checked flag decides which button is recorded as selected. Both buttons share one click
 * listener, which is built with the holder itself.
 */
package app.ui.adapters

import android.view.View
import my.beeline.hub.ui.main.detailz.pager._new.view.CheckableButton
import my.beeline.hub.databinding.ItemToggleBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class ToggleHolder(containerView: View): DisplayViewHolder(containerView)  {

    private val binding: ItemToggleBinding

    override fun bind(position: Int, item: Any) {
        // Items of any other type leave the previous binding and model in place.
        if (item !is ToggleModel) {
            return
        }

        this.model = item

        selectedButton = if (item.checked) {
            binding.btnLeft
        } else {
            binding.btnRight
        }

        binding.btnLeft.apply {
            text = item.leftLabel
            setOnClickListener(clickListener)
        }

        binding.btnRight.apply {
            text = item.rightLabel
            setOnClickListener(clickListener)
        }

    }

    val clickListener = DispatchingClickListener(NO_POSITION, this)

    var model: ToggleModel? = null

    lateinit var selectedButton: CheckableButton

    init {
        binding = ItemToggleBinding.bind(containerView)

        // Left stays selected until bind runs, which matches checked defaulting to true.
        selectedButton = binding.btnLeft
    }

    data class ToggleModel(val leftLabel: String?, val rightLabel: String?): DisplayItem() {
        var toggleListener: ((Boolean) -> Unit)? = null

        var checked: Boolean = true
    }

    companion object {

        const val NO_POSITION = 0

    }
}
