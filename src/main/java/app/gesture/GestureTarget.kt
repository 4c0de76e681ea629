package app.gesture

/**
 * What a [DoubleTapListener] is attached for. The listener keeps it but passes nothing to it yet,
 * so it declares no members.
 */
interface GestureTarget
