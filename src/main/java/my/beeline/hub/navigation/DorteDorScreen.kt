package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import my.beeline.hub.data.MainEnums
import my.beeline.hub.ui.main.MainActivity

/**
 * Opens the main activity in a new task on the pay tab's category list, the general pay screen.
 */
class DorteDorScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent =
        MainActivity.getIntentNewTask(context, bundleOf("INTENT_TYPE_ID" to MainEnums.MAIN_SERVICE_CATEGORY.id))
}
