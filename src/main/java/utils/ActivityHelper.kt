package utils

import android.app.Activity
import android.graphics.Color

object ActivityHelper {

    /**
     * Lets a dialog-styled activity draw under a see-through status bar.
     */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
