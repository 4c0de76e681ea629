package app.stories.touch

/**
 * Raw touch steps of the stories dialog, reported by its pull-to-dismiss layout before it decides
 * whether the gesture is a pull: the story screen uses them for taps, long presses and swipes.
 */
interface ProgressDragListener {
    fun onDragStarted(x: Float, y: Float)
    fun onDragMoved(x: Float, y: Float)
    fun onDragReleased()
}
