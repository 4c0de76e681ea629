package action

import android.view.View

/**
 * The button listener of `unnamed.FilterAdapter`: the search row calls [onActionButtonTapped] and the
 * footer row takes the listener itself as its click listener, so a click there taps the action too.
 */
fun interface FilterAdapterActionListener : View.OnClickListener {
    fun onActionButtonTapped()

    override fun onClick(v: View?) {
        onActionButtonTapped()
    }
}
