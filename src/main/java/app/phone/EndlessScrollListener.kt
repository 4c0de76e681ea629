/*
 * Asks a fragment for the next page when a linear list is scrolled near its end. loadMoreTriggered
 * blocks further requests until something outside sets it back to false, and isExhausted stops
 * them for good.
 */
package app.phone

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    listener: OnLoadMoreListener,
) : RecyclerView.OnScrollListener() {
    private val fragment: Fragment?
    var loadMoreTriggered = false
    var isExhausted = false

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    init {
        // Construction throws ClassCastException unless the listener is a Fragment.
        fragment = listener as Fragment
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0 || dy != 0) {
            val pastItemCount = layoutManager.itemCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Fires when the last visible position is within two of the item count: with 20 items,
            // position 18 triggers and 17 does not.
            if (!loadMoreTriggered && pastItemCount <= lastVisibleItem + 2
                && pastItemCount != 0 && !isExhausted
            ) {
                (fragment as OnLoadMoreListener?)?.also {
                    it.onLoadMore()
                }
                loadMoreTriggered = true
            }
        }
    }

}
