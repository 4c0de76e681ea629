/*
 * Holds the label, and an optional drawable, for one segment.
 */
package app.ui.segmentcontrol

import android.graphics.drawable.Drawable

data class SegmentedControlItemState(
    val text: String,
    val icon: Drawable? = null,
)
