/*
 * Shows a progress bar row for any item type. Binding does nothing, because the item_progress_bar
 * layout has no data to fill.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import my.beeline.hub.R

class LoadingViewHolder<T>(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<T>(layoutInflater.inflate(R.layout.item_progress_bar, parent, false)) {

    override fun bind(item: T, itemClickListener: ButtonClickListener) = Unit
}
