/*
 * Maps each display item to a view type, which is the index of the first class in models that the
 * item is an instance of. It then builds the holder for that type by inflating the paired layout
 * and passing the view to the holder class's first reflected constructor. Expandable holders also
 * get the calling adapter.
 */
package my.beeline.hub.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseDisplayViewHolderFactory : DisplayViewHolderFactory {

    /**
     * Indexed by view type, so entry i must belong to models[i], and each class's first
     * constructor must take only the inflated View.
     */
    abstract val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
    abstract val models: Array<Class<out DisplayItem>>

    override fun getItemViewType(item: Any): Int {
        for (i in models.indices) {
            val clazz = models[i]
            // The first match wins, so a subclass listed after its parent class never gets its own
            // type.
            if (clazz.isInstance(item)) return i
        }

        throw IllegalArgumentException("type for class: $item - not defined")
    }

    override fun createViewHolder(root: ViewGroup, viewType: Int, displayAdapter: DisplayAdapter): DisplayViewHolder {
        val layoutInflater = LayoutInflater.from(root.context)

        val viewClass = types[viewType].first
        val layoutId = types[viewType].second
        val layoutView = layoutInflater.inflate(layoutId, root, false)
        val holder = viewClass
            .constructors
            .first()
            .newInstance(layoutView) as DisplayViewHolder

        if (holder is ExpandableViewHolder) {
            holder.parentAdapter = displayAdapter
        }

        return holder
    }
}
