/*
 * Holds the current Navigator and queues command batches while none is bound; bind replays them in
 * arrival order on the new navigator, then clears the queue.
 */
package navigation4

import android.os.Handler
import android.os.Looper

class NavigatorHolder : ChatSession {
    val pendingCommands = mutableListOf<Array<out NavigationCommand>>()
    val handler = Handler(Looper.getMainLooper())
    var navigator: Navigator? = null

    override fun unbind() {
        navigator = null
    }

    override fun bind(navigator: Navigator) {
        this.navigator = navigator
        pendingCommands.apply {
            forEach { navigator.executeCommands(it) }
            clear()
        }
    }
}
