/*
 * Converts Compose layout bounds into TutorialRect, and TutorialRect into an Android RectF, for
 * anchoring tooltips.
 */
package my.beeline.hub.ui.showcase.feature.tutorial.domain

import android.graphics.RectF
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import my.beeline.hub.ui.showcase.feature.tutorial.domain.model.TutorialRect

internal fun TutorialRect.rectF(): RectF {
    return RectF(left, top, right, bottom)
}

/**
 * Gives bounds relative to the window. For example, a position of (10, 20) and a size of 100x50
 * give left 10, top 20, right 110, bottom 70.
 */
internal fun LayoutCoordinates.tutorialRect(): TutorialRect {
    val pos = positionInWindow()
    val (x, y) = pos
    val (width, height) = size
    return TutorialRect(
        left = x,
        top = y,
        right = x + width,
        bottom = y + height
    )
}
