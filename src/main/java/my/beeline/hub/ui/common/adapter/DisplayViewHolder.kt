/*
 * Base row holder: subclasses bind an item, can react to attach and detach, and can hide or show
 * their whole row.
 */
package my.beeline.hub.ui.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import timber.log.Timber

abstract class DisplayViewHolder(val containerView: View) : RecyclerView.ViewHolder(
    containerView
),
    KoinComponent {

    /**
     * Captured at construction so that showView can restore the size that hideView replaced with 0
     * by 0.
     */
    private val layoutParams = itemView.layoutParams

    abstract fun bind(item: Any, position: Int)

    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}

    fun hideView() {
        Timber.w("DisplayAdapter: This class is not supported ${this.javaClass}")
        itemView.visibility = View.GONE
        itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
    }
    fun showView() {
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = layoutParams
    }
}
