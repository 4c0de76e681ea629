package my.beeline.hub.feature.root

import android.content.Context
import android.content.Intent

import my.beeline.hub.navigation.Screen

class LaunchScreen(
    private val isNewTask: Boolean = false,
) : Screen() {

    /**
     * The isNewTask flag is passed straight to RootActivity.getIntent and defaults to false.
     */
    override fun getActivityIntent(context: Context): Intent = RootActivity.getIntent(context, isNewTask)
}
