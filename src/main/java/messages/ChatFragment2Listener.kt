package messages

import android.view.View
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

/**
 * Reports the chat's message list height to the view model when a layout pass changes it (the keyboard opening or
 * closing).
 */
class ChatFragment2Listener(private val fragment: ChatFragment2) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (bottom - top != oldBottom - oldTop) fragment.chatViewModel.onLayoutHeightChanged(bottom - top)
    }
}
