/*
 * Renders one roaming usage row from a RoamingUsageModel: title, balance text, a progress bar and
 * an optional extra line. The bar's maximum is set once in init, so progress is read as a
 * percentage. Each bind also tints the progress and secondary progress layers of the bar's layered
 * drawable with the model's color. When the color string cannot be parsed, the error is logged,
 * and the text and progress already set stay shown.
 */
package my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemRoamingUsageBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.StringUtils
import timber.log.Timber

class RoamingUsageViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingUsageBinding.bind(containerView)

    init {
        // With max 100, a progress of 10 fills one tenth of the bar.
        binding.pbBalance.max = 100
    }

    override fun bind(item: Any, position: Int) {
        // Items of another type return here and leave the views unchanged.
        val model = (item as? RoamingUsageModel) ?: return

        binding.tvTitle.text = model.title
        binding.tvBalance.text = model.balance
        binding.pbBalance.progress = model.progress

        val additionalInfo = model.additionalInfo
        // Blank text hides the line with GONE, so the row takes no space for it.
        if (!StringUtils.isBlank(additionalInfo)) {
            binding.tvAdditionalInfo.isVisible = true
            binding.tvAdditionalInfo.text = additionalInfo
        } else {
            binding.tvAdditionalInfo.isGone = true
        }

        val progressColor = model.progressColor
        try {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read; the
            // catch below logs it, and the bar keeps its earlier tint.
            val progressColorInt = Color.parseColor(progressColor)

            // The bar's own drawable is used when it is already layered; otherwise progressbar_low
            // is loaded and set on the bar.
            val pbBalanceDrawable =
                binding.pbBalance.progressDrawable as? LayerDrawable
                    ?: (ContextCompat.getDrawable(
                        binding.pbBalance.context,
                        R.drawable.progressbar_low
                    ) as? LayerDrawable)

            pbBalanceDrawable?.let {
                // The drawable is set on the bar only when the fallback was loaded, not when it is
                // already the bar's own drawable.
                if (it !== binding.pbBalance.progressDrawable) binding.pbBalance.progressDrawable = it
                // SRC_IN keeps each layer's shape and replaces its color with the parsed one.
                it.findDrawableByLayerId(android.R.id.progress)
                    ?.setColorFilter(progressColorInt, PorterDuff.Mode.SRC_IN)

                it.findDrawableByLayerId(android.R.id.secondaryProgress)
                    ?.setColorFilter(progressColorInt, PorterDuff.Mode.SRC_IN)
            }
        } catch (e: Exception) {
            Timber.e(
                "Parse color: $progressColor exception : ${e.message}"
            )
        }
    }

    /**
     * Defaults give an empty title and balance, zero progress, a default color and no extra line.
     */
    data class RoamingUsageModel(
        val title: String = "",
        val balance: String = "",
        val progress: Int = 0,
        val progressColor: String = "#84BD00",
        val additionalInfo: String = "",
    ): DisplayItem()
}
