/*
 * A horizontal strip that shows as many icons as fit its width, plus a "+ N" counter for the rest.
 * Setting icons and every size change both run updateVisibleIcons. That method works out how many
 * icons fit, shows or hides the counter, and passes the first icons that fit to the DisplayAdapter
 * bound to the inflated recycler.
 */
package my.beeline.hub.ui.common.views.unlim_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import my.beeline.hub.R
import my.beeline.hub.coredata.models.Icon
import my.beeline.hub.databinding.ClUnlimOrLteBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.utils.dpToPx

class UnlimView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding: ClUnlimOrLteBinding
    val adapter: DisplayAdapter

    var icons: List<Icon> = emptyList()
        set(value) {
            field = value
            invalidate()
            updateVisibleIcons()
        }

    init {
        inflate(context, R.layout.cl_unlim_or_lte, this)
        binding = ClUnlimOrLteBinding.bind(this)
        val recycler = binding.iconsStack
        adapter = DisplayAdapter(recycler, UnlimIconsViewHolderFactory())
        recycler.adapter = adapter
    }

    fun updateVisibleIcons() {
        // Before the first layout the width is 0, so nothing is computed; onSizeChanged calls this
        // again once a real width is known.
        if (width == 0) return

        // How many 36dp icons fit into the width left after a 32dp reserve
        val maxVisible = (width - 32.dpToPx(context)) / 36.dpToPx(context)
        if (maxVisible >= icons.size) {
            binding.counter.visibility = View.GONE
        } else {
            // At density 1 and a width of 300px, (300 - 32) / 36 gives 7 visible icons, so a list
            // of 10 icons shows "+ 3".
            binding.counter.text = "+ ${icons.size - maxVisible}"
            binding.counter.visibility = View.VISIBLE
        }

        val iconsToShow = icons.filterIndexed { index, _ ->
            index < maxVisible
        }

        val models = iconsToShow.map { UnlimIconViewHolder.UnlimIconModel(it.url) }
        adapter.update(models.toMutableList<DisplayItem>())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateVisibleIcons()
    }
}
