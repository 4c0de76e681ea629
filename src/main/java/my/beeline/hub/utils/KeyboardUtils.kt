/*
 * Hides the soft keyboard for a view's window, or shows it for a view after a short delay.
 */
package my.beeline.hub.utils

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {
    companion object {

        fun hideKeyboard(context: Context, view: View) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        /**
         * The 300 ms delay is posted on the calling thread's Looper, which gives the view time to
         * be attached and focused before showSoftInput is called.
         */
        @Suppress("DEPRECATION")
        fun showKeyboard(et: View) {
            val context: Context = et.context
            Handler().postDelayed({
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(et, InputMethodManager.SHOW_FORCED)
            }, 300)
        }
    }


}
