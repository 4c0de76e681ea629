/*
 * Base holder for the adapter: subclasses bind data and may react to attach and detach, and any
 * holder can be hidden or shown again.
 */
package app.display

import logging.Logger
import org.koin.core.component.KoinComponent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DisplayViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView), KoinComponent   {
    /**
     * Captured at construction so show() can restore the params that hideUnsupported() replaced
     * with a 0×0 size.
     */
    val defaultLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams

    abstract fun bind(position: Int, data: Any)
    open fun onAttached() {}
    open fun onDetached() {}

    fun hideUnsupported() {
        Logger.i("DisplayAdapter: This class is not supported $javaClass")
        itemView.visibility = View.GONE
        itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    fun show() {
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = defaultLayoutParams
    }
}
