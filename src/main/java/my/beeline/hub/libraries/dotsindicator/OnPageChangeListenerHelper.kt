/*
 * Converts a pager's page index plus fractional offset into a pair of adjacent positions and a 0–1
 * offset for the subclass to animate, and calls resetPosition for positions that a fast scroll
 * skipped. The last pair is kept in selectedPosition and nextPosition, which stay -1 until the
 * first accepted scroll and are compared against on each call.
 */
package my.beeline.hub.libraries.dotsindicator

internal abstract class OnPageChangeListenerHelper(

) {
    internal abstract val pageCount: Int
    private var selectedPosition = -1
    private var nextPosition = -1

    internal abstract fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float)
    internal abstract fun resetPosition(position: Int)

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val actualPosition = position + positionOffset
        val maxPosition = (pageCount - 1).toFloat()
        // At the last page, say pageCount 5 at position 4 with offset 0, 4.0 becomes 3.9999. That
        // gives the pair 3 and 4 with an offset near 1, because the pair 4 and 5 would fail the
        // range check.
        val seekPosition = if (actualPosition == maxPosition) {
            actualPosition - 0.0001f
        } else {
            actualPosition
        }

        val selectedPosition = seekPosition.toInt()
        val nextPosition = selectedPosition + 1

        if (nextPosition <= maxPosition && selectedPosition != -1) {

            onPageScrolled(selectedPosition, nextPosition, seekPosition % 1)

            // Fast scroll check:16 -> 18, lastSelectedPosition = 16, selectedPosition = 18
            // need to reset 17 pos
            if (this.selectedPosition != -1) {
                if (selectedPosition > this.selectedPosition) {
                    // Fast scroll to next pos(<-)
                    run {
                        var i = this.selectedPosition
                        while (i < selectedPosition) {
                            resetPosition(i)
                            i++
                        }
                    }
                }
                // Fast scroll to previous pos (->)
                if (nextPosition < this.nextPosition) {
                    resetPosition(this.nextPosition)
                    var i = selectedPosition + 2
                    while (i <= this.nextPosition) {
                        resetPosition(i)
                        i++
                    }
                }
            }
            this.selectedPosition = selectedPosition
            this.nextPosition = nextPosition
        }
    }
}
