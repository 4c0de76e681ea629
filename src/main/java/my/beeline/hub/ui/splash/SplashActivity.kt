/*
 * Splash screen that resets session state, applies the theme, hides the toolbar and starts the
 * splash view model. When the view model's route event fires, it opens home if preferences report
 * the user as authenticated, and otherwise logs out and opens login.
 */
package my.beeline.hub.ui.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.client.core.navigation.HomeScreenRoute
import app.client.core.navigation.LoginRoute
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.feature.splash.impl.SplashViewModel
import app.client.core.util.ThemeHelper
import my.beeline.hub.app.App
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity() {

    private val preferences: Preferences by inject()
    private val userAgent: UserAgent by inject()
    val router: Router by inject()

    private val splashViewModel: SplashViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set to false before super.onCreate, so the flag is already cleared while base setup
        // runs.
        App.sessionStarted = false
        super.onCreate(savedInstanceState)

        ThemeHelper.applyTheme(resources, preferences, this)
        setupActionBar(null)
        binding.toolbar.visibility = View.GONE

        userAgent.setFreshSession()

        splashViewModel.start()

        // Leave the splash screen once the view model signals it is done
        splashViewModel.routeEvent.observe(this, Observer { openNextScreen() })
    }

    private fun openNextScreen() {
        if (preferences.isAuth) {
            router.navigate(HomeScreenRoute())
        } else {
            // Runs only on the unauthenticated branch, before navigating to the login route.
            preferences.logout()
            router.navigate(LoginRoute())
        }
    }

    override fun showsToolbar() = false
}
