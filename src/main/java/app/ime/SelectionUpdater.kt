/*
 * Forwards selection and composition ranges for one view to the system InputMethodManager, which
 * is fetched on the first update.
 */
package app.ime

import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.view.ViewInputConnection

/**
 * Reports selection changes of [view] to the system input method manager.
 */
internal class SelectionUpdater(
    private val view: View,
) {

    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    private val inputMethodManager = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService("input_method") as InputMethodManager
    }

    private val viewInputConnection = ViewInputConnection(view)

    fun updateSelection(
        selStart: Int,
        selEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int,
    ) {
        inputMethodManager.value.updateSelection(
            view,
            selStart,
            selEnd,
            candidatesStart,
            candidatesEnd
        )
    }
}
