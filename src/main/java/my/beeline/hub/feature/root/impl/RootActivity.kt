/*
 * Acts as the entry activity for the root flow. It applies the saved language to its base context
 * and wires system bars and lifecycle navigation. It turns each launching or new intent into a
 * RootDeeplink and pushes that on the Router as a RootFragmentScreen. While resumed it binds an
 * AppNavigator to the hub NavigatorHolder and unbinds it on pause. createIntent builds the intents
 * other screens use to reopen it.
 */
package my.beeline.hub.feature.root.impl

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.utils.LocaleUtils
import navigation4.LifecycleNavigationObserver
import navigation4.Router
import systembars.SystemBarsHelper
import org.koin.android.ext.android.inject

class RootActivity : AppCompatActivity() {

    private val preferences: Preferences by inject()
    private val navigator: Router by inject<Router>()
    private val navigatorHolder: NavigatorHolder by inject()

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on as null; otherwise the context returned by
        // LocaleUtils.initLanguage becomes the base.
        super.attachBaseContext(newBase?.run {
            LocaleUtils.initLanguage(
                resources = resources,
                preferences = preferences,
                context = newBase,
            )
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarsHelper.attach(lifecycle, this)
        lifecycle.addObserver(LifecycleNavigationObserver(this))
        // The root screen is pushed only on first creation, not when the activity is recreated
        // from saved state.
        if (savedInstanceState != null) {
            return
        }
        navigator.push(RootFragmentScreen(parseDeeplink(intent)))
    }

    // Screens opened through the hub router (the number sign-in's SMS step) land in the same
    // container while this activity is resumed, as AppActivity binds it.
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(AppNavigator(this, android.R.id.content))
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent pushes another root screen on top rather than replacing the current one.
        navigator.push(RootFragmentScreen(parseDeeplink(intent)))
    }

    companion object {
        /**
         * Order matters: the data URI wins, e.g. a VIEW intent with data gives External(that
         * string); otherwise the "deeplink" extra; otherwise None, also for a null intent or an
         * extra of another type.
         */
        private fun parseDeeplink(intent: Intent?): RootDeeplink {
            return intent?.dataString?.let { RootDeeplink.External(it) }
                ?: intent?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra("deeplink", RootDeeplink::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("deeplink") as? RootDeeplink
                    }
                }
                ?: RootDeeplink.None
        }

        fun createIntent(
            context: Context,
            deeplink: RootDeeplink,
            isExternal: Boolean,
        ): Intent {
            return Intent(context, RootActivity::class.java).apply {
                // External launches clear the existing task and start the activity in a fresh one.
                if (isExternal) {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }.putExtra("deeplink", deeplink)
        }
    }
}
