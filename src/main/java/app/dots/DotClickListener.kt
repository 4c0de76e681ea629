/*
 * Click handler for one indicator dot: if dots are clickable and the position exists in the pager,
 * the pager jumps to that page.
 */
package app.dots

import android.view.View

import my.beeline.hub.libraries.dotsindicator.SpringDotsIndicator

internal class DotClickListener(
    private val dotsIndicator: SpringDotsIndicator,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (dotsIndicator.dotsClickable) {
            if (position < (dotsIndicator.pager?.count ?: 0)) {
                dotsIndicator.pager!!.setCurrentItem(position)
            }
        }
    }
}
