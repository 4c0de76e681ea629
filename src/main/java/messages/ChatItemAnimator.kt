package messages

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The chat's message list animator: a rebound message (its actions cleared) is changed in place, without the
 * cross-fade of a change animation.
 */
class ChatItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
