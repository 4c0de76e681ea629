package ui.view

import android.view.View
import android.view.ViewGroup

/** Yields this view followed by all of its descendants. */
fun View.allViews(): Sequence<View> = sequence {
    // The root is yielded first, so a leaf view gives a one-element sequence.
    val view = this@allViews
    yield(view)
    if (view is ViewGroup) {
        // Descends only through ViewGroups; plain views end the walk.
        yieldAll(TreeSequence(ChildViewIterator(view), ViewGroupMapper))
    }
}
