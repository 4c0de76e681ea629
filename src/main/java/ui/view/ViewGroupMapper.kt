package ui.view

import android.view.View
import android.view.ViewGroup

/** Maps a view to an iterator over its direct children, or null when it is not a [ViewGroup]. */
internal object ViewGroupMapper : (View) -> Iterator<View>? {
    /**
     * Returns null rather than an empty iterator so the tree walk can stop descending at leaf
     * views.
     */
    override fun invoke(view: View): Iterator<View>? {
        return (view as? ViewGroup)?.let { ChildViewIterator(it) }
    }
}
