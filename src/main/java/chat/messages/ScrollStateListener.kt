/*
 * Tracks the list's scroll state and, while the user drags or the list settles, adds each vertical
 * scroll offset to the fragment's pendingScrollCount.
 */
package chat.messages

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicInteger
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

class ScrollStateListener(private val itemClickListener: ChatFragment2) : RecyclerView.OnScrollListener() {

    private val scrollState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

    override fun onScrollStateChanged(rv: RecyclerView, scrollState: Int) {
        // Leaving idle is recorded here with the first non-idle state, for example IDLE then
        // SETTLING from a programmatic scroll.
        this.scrollState.compareAndSet(
            RecyclerView.SCROLL_STATE_IDLE,
            scrollState
        )
        // Moves to idle only from dragging or settling, and to settling only from dragging, so the
        // stored state follows the real one: DRAGGING, SETTLING, IDLE gives those values in turn.
        when (scrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val ok = this.scrollState.compareAndSet(
                    RecyclerView.SCROLL_STATE_SETTLING,
                    scrollState
                )
                if (!ok) {
                    this.scrollState.compareAndSet(
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        scrollState
                    )
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING ->
                this.scrollState.compareAndSet(
                    RecyclerView.SCROLL_STATE_IDLE,
                    scrollState
                )
            RecyclerView.SCROLL_STATE_SETTLING ->
                this.scrollState.compareAndSet(
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    scrollState
                )
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val currScrollState = scrollState.get()
        // Offsets reported while idle, such as the zero offsets after a layout pass, are not
        // counted.
        if (currScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            itemClickListener.pendingScrollCount.getAndAdd(dy)
        }
    }
}
