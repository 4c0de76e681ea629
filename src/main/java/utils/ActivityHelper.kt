package utils

import android.app.Activity
import android.graphics.Color

object ActivityHelper {

    /**
     * Makes a dialog-styled activity's status bar see-through.
     */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
