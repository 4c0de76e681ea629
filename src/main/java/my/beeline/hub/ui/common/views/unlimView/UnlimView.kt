/*
 * Shows as many icons as fit the view's width in a RecyclerView, plus a "+ n" label for the icons
 * left over. Setting icons and every size change both call refreshIcons, which does nothing until
 * the view has a width. The adapter builds an UnlimIconViewHolder for each row.
 */
package my.beeline.hub.ui.common.views.unlimView

import A2.o_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleBinding
import app.display.DisplayAdapter
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Icon
import phone.dpToPx

class UnlimView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    val binding: TitleBinding
    val adapter: DisplayAdapter

    var icons: List<Icon> = emptyList()
        set(value) {
            field = value
            invalidate()
            refreshIcons()
        }

    init {
        View.inflate(context, R.layout.view_unlim, this)

        // If either view lookup returns null, init throws and names the missing resource id. The
        // count view is looked up only after the recycler is found.
        val r = o_2.g<RecyclerView>(this, R.id.iconsRecycler)
        val v = r?.let { o_2.g<TextView>(this, R.id.iconCount) }
        if (r == null || v == null) {
            val invalidId: Int = if (r == null) R.id.iconsRecycler else R.id.iconCount
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(invalidId)))
        } else {
            this.binding = TitleBinding(v, r)
            this.adapter = DisplayAdapter(r) { UnlimIconViewHolder(it) }
            r.adapter = adapter
        }
    }

    fun refreshIcons() {
        // Before layout the width is 0; onSizeChanged calls this again once the view is measured.
        if (width == 0)
            return

        // 32dp is taken off the width, then each icon takes 36dp. At density 1 and 400px wide:
        // (400 − 32) / 36 = 10 icons, so 13 icons show 10 plus "+ 3".
        val iconSize = width - dpToPx(context, 32)
        val iconCount = iconSize / dpToPx(context, 36)

        if (iconCount >= icons.size)
            binding.titleText.visibility = View.GONE
        else {
            val rest = icons.size - iconCount
            binding.titleText.text = "+ $rest"
            binding.titleText.visibility = View.VISIBLE
        }

        // Keeps only the first iconCount icons, in their original order.
        val list = icons.mapIndexedNotNull { idx, it ->
            if (idx < iconCount)
                it
            else
                null
        }

        adapter.setItems(list.map { UnlimIconViewHolder.UnlimIconModel(it.url) }.toMutableList())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshIcons()
    }
}
