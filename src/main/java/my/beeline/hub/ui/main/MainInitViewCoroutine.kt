/*
 * Collects the main view model's state while the activity is resumed. For each state it starts or
 * stops the userLazy value, builds a screen description for the selected tab, recolors the system
 * bars and swaps the visible fragment to match. repeatOnLifecycle cancels collection on leaving
 * RESUMED and restarts it on return, so the latest state is replayed on every resume and the
 * fragment switch must cope with a request for the tab already shown.
 */
package my.beeline.hub.ui.main

import app.analytics8.Event as AnalyticsEvent
import app.analytics8.propertiesOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dashboard4.OfferType
import app.devicedata.DashboardScreen
import app.devicedata.PlaceholderFragmentScreen
import app.devicedata.ReflectiveFragmentScreen
import app.devicedata.SimpleFragmentScreen
import com.google.android.material.color.MaterialColors
import main.navigation.MainTab
import my.beeline.hub.R
import my.beeline.hub.ui.dashboard.DashboardFragment

internal suspend fun MainActivity.mainInitViewCoroutine() {
    // Suspends until the lifecycle is destroyed; the block is cancelled on each pause and launched
    // again on each resume.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        mainViewModel.stateFlow.collect { state ->
            mainViewModel.isBetaEnabledUseCase.execute().let {
                // The userLazy value is stopped only on the messages tab when isBetaEnabledUseCase
                // reports true for a non-sub-account; every other combination starts it.
                if (state.selectedTabType != MainTab.MESSAGES || !it || preferences.isSubAccount) {
                    userLazy.value.start()
                } else {
                    userLazy.value.stop()
                }
            }

            // screen stays null when no tab is selected; the bar colors are then still applied,
            // but no fragment transaction runs.
            val screen = state.selectedTabType?.let {
                when (it) {
                    MainTab.DASHBOARD -> {
                        preferences.dashboard?.pricePlan?.offerId
                            .let {
                                // These extras are read from the activity intent on every state
                                // emission, so each new DashboardScreen gets the same flags. A
                                // serializable value that is not an OfferType becomes null through
                                // the as? cast below, and it here is the possibly null offerId
                                // sent as the ID property.
                                val hitterData = intent.getSerializableExtra("IS_HITTER_REFERRAL_DIALOG_OPEN")
                                analyticsController.logEvent(
                                    AnalyticsEvent(
                                        "account_tab_click", propertiesOf("ID", it)
                                    )
                                )
                                // SWIPE_INDEX uses -1 to mean absent: no extra gives -1 and then
                                // null, while an extra of 2 passes through as 2.
                                DashboardScreen(
                                    intent.getBooleanExtra(
                                        "IS_MEGA_BOTTOM_SHEET_OPEN",
                                        false
                                    ),
                                    hitterData as? OfferType,
                                    intent.
                                    getIntExtra("SWIPE_INDEX", -1).
                                    let { if (it == -1) null else it },
                                    intent.getBooleanExtra(
                                        "CHANGE_ACCOUNT",
                                        false
                                    ),
                                    viewType = preferences.viewType,
                                    agnosticScreen = featureFlagsLazy.value.screenState()
                                )
                            }
                    }
                    MainTab.MARKET -> SimpleFragmentScreen()
                    MainTab.MESSAGES -> {
                        // isBetaEnabledUseCase is executed a second time here, so its result may differ
                        // from the one used for the start/stop decision above.
                        if (mainViewModel.isBetaEnabledUseCase.execute()) {
                            account.value.getScreenState()
                        } else {
                            sessionLazy.value.getDestinations()
                        }
                    }
                    MainTab.SHOWCASE -> ReflectiveFragmentScreen()
                    MainTab.SIMPLY -> PlaceholderFragmentScreen(
                        preferences.viewType,
                        preferences.isSubAccount
                    )
                }
            }

            window.let { window ->
                val root = mainActivityBinding.root
                // contentLazy's value sets both appearance flags below; true asks for dark bar
                // icons suited to a light background.
                val isLightBars = contentLazy.value
                val color = MaterialColors.getColor(root, 2130969061)
                window.statusBarColor = color
                window.navigationBarColor = color

                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = isLightBars
                    isAppearanceLightNavigationBars = isLightBars
                }
            }

            supportFragmentManager.apply {
                val currentFragment = visibleFragment
                if (screen != null) {
                    val selectedFragment =
                        findFragmentByTag(screen.getScreenName())
                    // A transaction runs only when the tagged fragment is missing, nothing is
                    // visible, or the visible fragment is a different one, so reselecting the
                    // shown tab changes nothing.
                    if (currentFragment == null ||
                        selectedFragment == null ||
                        !currentFragment.equals(selectedFragment)
                    ) {
                        commit {
                            // On the first visit a new fragment is added under the screen name as
                            // its tag, which is what findFragmentByTag finds on later visits;
                            // requireNotNull throws if the screen yields no fragment.
                            if (selectedFragment == null) {
                                add(
                                    R.id.fragment,
                                    requireNotNull(screen.createFragment(fragmentFactory)),
                                    screen.getScreenName()
                                )
                            }

                            // Detaching keeps the old tab's fragment in the manager, so going from
                            // market back to dashboard reattaches the existing dashboard fragment.
                            currentFragment?.let {
                                detach(it)
                                it.userVisibleHint = false
                            }

                            selectedFragment?.let {
                                attach(it)
                                it.userVisibleHint = true
                                // Only a reattached dashboard is refreshed; a freshly added one
                                // takes the add path, where selectedFragment is null.
                                if (it is DashboardFragment) {
                                    it.updateDashboard()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
