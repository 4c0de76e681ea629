/*
 * Binds a roaming usage row: title, balance, a progress bar, optional extra info and a tinted
 * progress colour. bind ignores items that are not RoamingUsageModel and hides the extra-info view
 * for blank text. It then parses the model's colour string before tinting the bar's progress
 * layers.
 */
package ui.usage

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import app.binding2.RoamingUsageBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import logging.AppLogger
import my.beeline.hub.R

class RoamingUsageViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = RoamingUsageBinding.bind(containerView)

    init {
        // Progress is read as a percentage; ProgressBar clamps values above 100 to a full bar.
        binding.progressBar.max = 100
    }

    override fun bind(position: Int, item: Any) {
        val usageModel = item as? RoamingUsageModel ?: return
        binding.title.text = usageModel.title
        binding.balance.text = usageModel.balance
        val progressBar = binding.progressBar
        progressBar.progress = usageModel.progress
        val additionalInfo = usageModel.additionalInfo
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // previous item's state.
        if (!additionalInfo.isBlank()) {
            binding.additionalInfo.visibility = View.VISIBLE
            binding.additionalInfo.text = additionalInfo
        } else {
            binding.additionalInfo.visibility = View.GONE
        }
        try {
            // An unparseable colour string throws, which is logged below and leaves the bar's
            // earlier tint unchanged.
            val progressColor = Color.parseColor(usageModel.progressColor)
            // Falls back to the default progress drawable when the bar's drawable is not layered
            val layerDrawable = progressBar.progressDrawable as? LayerDrawable
                ?: progressBar.context.getDrawable(R.drawable.progress)
                        as? LayerDrawable

            layerDrawable?.let {
                // Assigns only the fallback drawable; when the bar's own drawable is layered, it
                // is tinted in place.
                if (it !== progressBar.progressDrawable) progressBar.progressDrawable = it
                it.findDrawableByLayerId(android.R.id.progress)?.setColorFilter(
                    progressColor,
                    PorterDuff.Mode.SRC_IN,
                )
                it.findDrawableByLayerId(android.R.id.secondaryProgress)?.setColorFilter(
                    progressColor,
                    PorterDuff.Mode.SRC_IN,
                )
            }
        } catch (e: Exception) {
            AppLogger.d("Parse color: ${usageModel.progressColor} exception : ${e.message}")
        }
    }

    data class RoamingUsageModel(
        val title: String = "",
        val balance: String = "",
        val progress: Int = 0,
        val progressColor: String = "#84BD00",
        val additionalInfo: String = ""
    ) : DisplayItem()
}
