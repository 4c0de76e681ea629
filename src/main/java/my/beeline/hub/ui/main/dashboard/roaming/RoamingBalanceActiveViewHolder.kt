/*
 * Binds a roaming balance row in a recycled list. It first resets visibility and the click
 * listener, and hides the row for any item of another type. It then shows the name, either an
 * infinity icon or the balance text, and a tinted progress bar. Tapping the row opens the giga
 * balance screen.
 */
package my.beeline.hub.ui.main.dashboard.roaming

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.view.isVisible
import my.beeline.hub.databinding.ItemRoamingBalanceActiveBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject
import timber.log.Timber

class RoamingBalanceActiveViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingBalanceActiveBinding.bind(containerView)
    private val router: Router by inject()

    override fun bind(item: Any, position: Int) {
        showView()
        with(binding) {
            ivInfinity.isVisible = false
            tvAmount.isVisible = false
            cvRoot.setOnClickListener(null)
        }
        if (item !is RoamingBalanceActiveModel) {
            hideView()
            return
        }

        with(binding) {
            tvName.text = item.name

            cvRoot.setOnClickListener {
                router.openGigaBalance()
            }

            if (item.isInfinity()) {
                ivInfinity.isVisible = true
            } else {
                tvAmount.isVisible = true
                tvAmount.text = item.balance.orEmpty()
            }

            val progressColor = item.progressColor

            // An unparsable color string makes parseColor throw; the error is logged and the bar
            // keeps its current tint.
            try {
                val color = Color.parseColor(progressColor)
                // Both the progress and secondary layers get the same tint; a drawable that is not
                // layered is left as is.
                val layerDrawable = pbRoamingBalance.progressDrawable as? LayerDrawable
                if (layerDrawable != null) {
                    layerDrawable.findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress)
                        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            } catch (e: Exception) {
                Timber.e("Parse color: $progressColor exception : ${e.message}")
            }

            // progressVal is read against a maximum of 100, so 40 fills 40% of the bar.
            pbRoamingBalance.progress = item.progressVal
            pbRoamingBalance.max = 100
        }
    }

    data class RoamingBalanceActiveModel(
        val name: String = "",
        val progressVal: Int = 0,
        val progressColor: String = "#84BD00",
        val balance: String? = null,
        val infinityImageUrl: String? = null,
        val infinity: Boolean = false,
    ) : DisplayItem() {

        // Unlimited when no balance text is given and the infinity flag is set.
        fun isInfinity(): Boolean {
            // A whitespace-only balance counts as missing: "  " with infinity set returns true,
            // while "5 GB" returns false.
            return (balance == null || balance.isBlank()) && infinity
        }
    }
}
