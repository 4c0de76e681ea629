/*
 * Callback that an animating percent value calls to get the seekbar redrawn.
 */
package my.beeline.hub.ui.common.views.circular_seekbar

interface CircularSeekbarNotifier {
    fun notifySeekbar()
}
