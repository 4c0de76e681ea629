package navigation4

/**
 * Holds the [Navigator] of the visible activity; [NavigatorHolder] queues commands while none is
 * bound.
 */
interface ChatSession {
    fun bind(navigator: Navigator)

    fun unbind()
}
