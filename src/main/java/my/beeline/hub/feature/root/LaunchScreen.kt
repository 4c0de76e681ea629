package my.beeline.hub.feature.root

import android.content.Context
import android.content.Intent

import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.feature.root.impl.RootDeeplink
import my.beeline.hub.navigation.Screen

class LaunchScreen(
    private val isNewTask: Boolean = false,
) : Screen(), navigation4.Screen {

    /**
     * The isNewTask flag is passed straight to RootActivity.createIntent and defaults to false.
     */
    override fun getActivityIntent(context: Context): Intent = RootActivity.createIntent(context, RootDeeplink.None, isNewTask)

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
