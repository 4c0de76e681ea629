/*
 * A FrameLayout that inflates the progress bar layout into itself on construction. Only the
 * XML-inflation constructor with attributes exists.
 */
package my.beeline.hub.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import my.beeline.hub.R

class BeelineProgressBar : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        View.inflate(context, R.layout.keyline_progressbar, this)
    }
}
