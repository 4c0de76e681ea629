package my.beeline.hub.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks its listener for the next page once the list is scrolled down to within two items of its
 * end. No further page is asked for until setLoaded, and none at all after addEndOfRequests.
 */
class InfiniteScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: OnLoadMoreListener
) : RecyclerView.OnScrollListener() {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var loading = false
    private var endOfRequests = false

    fun setLoaded() {
        loading = false
    }

    fun isLoading(): Boolean = loading

    fun addEndOfRequests() {
        endOfRequests = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || loading || endOfRequests) return
        val itemCount = layoutManager.itemCount
        if (itemCount != 0 && layoutManager.findLastVisibleItemPosition() + 2 >= itemCount) {
            loading = true
            listener.onLoadMore()
        }
    }
}
