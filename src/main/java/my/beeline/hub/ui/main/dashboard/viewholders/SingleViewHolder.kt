/*
 * Binds a dashboard card that shows an icon, a title and a background colour taken from a
 * SingleModel. The enabled flag drives several things: the text and drawable tint, whether the
 * card is clickable, the ripple foreground, and whether taps reach the listener. The listener
 * receives the model itself. Any other item hides the view and drops the card's click listener.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemSingleBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class SingleViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemSingleBinding.bind(containerView)

    private val activeColor = ContextCompat.getColor(containerView.context, R.color.black)
    private val inactiveColor = ContextCompat.getColor(containerView.context, R.color.black_light)

    override fun bind(item: Any, position: Int) {
        // The safe cast yields null for any other type, which sends it to the hide branch.
        val single = item as? SingleModel
        if (single == null) {
            hideView()
            binding.cvRoot.setOnClickListener(null)
        } else {
            showView()
            binding.ivIcon.setImageResource(single.img)
            val color = if (single.isEnabled) activeColor else inactiveColor
            binding.tvTitle.apply {
                text = single.title
                textSize = single.titleSize

                // textColor is a colour resource id resolved through ContextCompat, not an ARGB
                // value. When it is set, it overrides only the text; the drawables below still
                // take the enabled or disabled colour.
                if (single.textColor != null) setTextColor(ContextCompat.getColor(containerView.context, single.textColor)) else setTextColor(color)
                compoundDrawables.forEach { it?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
            }
            binding.cvRoot.apply {
                isClickable = single.isEnabled
                // The ripple is set only when enabled, so a disabled card gives no touch feedback.
                foreground = if (single.isEnabled) {
                    ContextCompat.getDrawable(context, R.drawable.ripple_yellow_dashboard_item)
                } else {
                    null
                }
                if (single.isEnabled) {
                    setOnClickListener {
                        // Passing the whole model lets one shared listener tell cards apart.
                        single.listener?.onClick(single)
                    }
                } else {
                    setOnClickListener(null)
                }
            }
            // bgColor is also a resource id. It is applied whatever the enabled state.
            binding.cvRoot.setCardBackgroundColor(ContextCompat.getColor(containerView.context, single.bgColor))
        }
    }

    /**
     * titleSize goes to TextView.textSize, which reads it in scaled sp units. Leaving textColor
     * null falls back to the enabled or disabled colour.
     */
    data class SingleModel(
        var title: String,
        val titleSize: Float = 14f,
        val textColor: Int? = null,
        val listener: DisplayOnEventListener? = null,
        val isEnabled: Boolean = true,
        val bgColor: Int = R.color.gray_mid,
        @DrawableRes val img: Int = 0
    ) : DisplayItem()
}
