package app.ui.actions2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecyclerHolderBinding
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.DisplayViewHolder
import factory.ViewHolderFactory
import navigation4.Router
import org.koin.core.component.inject

class ButtonGridHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = RecyclerHolderBinding.bind(containerView)
    private val service by inject<Router>()

    override fun bind(position: Int, item: Any) {
        if (item is ButtonGridModel) {
            binding.recyclerView.apply {
                // One column per button
                val size = item.items.size
                layoutManager = GridLayoutManager(context, size)
                // A new adapter is built on each bind from a mutable copy, so later edits by the
                // adapter never touch item.items.
                adapter = DisplayAdapter(
                        this,
                        item.config,
                        item.items.toMutableList()
                )

            }
        }
    }

    class ButtonGridModel(
            val items: ArrayList<Any>,
            val config: ViewHolderFactory
    ) : DisplayItem()
}
