package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.main.MainActivity

/**
 * Opens the main activity in a new task, replacing the back stack, on the section it shows by
 * default.
 */
class MainScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent = MainActivity.IntentFactory.createIntent(context)
}
