/*
 * Activity for the main screens. Screen classes start it through IntentFactory, which makes it the
 * root of a cleared task. onCreate inflates the layout and puts RootNavigation into the Compose
 * bottom bar. It starts the update check, the banner observer and the notification check as
 * lifecycle coroutines, then maps the INTENT_TYPE_ID extra to a tab through
 * mainViewModel.selectTab. onActivityResult repeats part of that mapping for OK results. The
 * banner dialog callbacks report ACCEPT or REJECT for mainViewModel.banner, and an accepted deep
 * link is routed through the Router.
 */
package my.beeline.hub.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.banner.BannerActionHandler
import app.ui.base.BaseActivity2
import app.callback.Action2
import compose.setComposeContent
import my.beeline.hub.databinding.ActivityMainBinding
import app.devicedata.BannerDataObserver
import my.beeline.hub.ui.dialog.DialogListener
import devicedata.DeepLinkResultCallback
import app.devicedata.NotificationPermissionCollector
import app.devicedata.UpdateAppTask
import synomex.DialogCallback
import my.beeline.hub.navigation.Navigator
import kotlinx.coroutines.launch
import app.phone.addUtmMedium
import my.beeline.hub.utils.LocaleUtils
import my.beeline.hub.R
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation.DestinationProvider
import navigation.ScreenStateProvider
import navigation.SessionLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation4.Router
import app.screens3.ScreenNavigator
import ui.velviViaServices.DorteDorServicePagerFragment
import ui.state.VisualStateSource
import main.navigation.MainTab
import app.update2.UpdateLauncher

class MainActivity : BaseActivity2(), DialogCallback, DialogListener {

    internal lateinit var mainActivityBinding: ActivityMainBinding

    private val routerLazy by inject<Router>()
    private val analyticsLazy by inject<UpdateLauncher>()
    private val preferencesLazy by inject<Preferences>()
    /**
     * Unlike the by-delegated fields, these four are Lazy holders themselves. Users read .value,
     * and the dependency is resolved at that first read.
     */
    internal val account = inject<ScreenStateProvider>()
    internal val sessionLazy = inject<DestinationProvider>()
    private val bannerLazy by inject<Navigator>()
    internal val userLazy = inject<SessionLifecycle>()
    private val notificationLazy by inject<ScreenNavigator>()
    internal val featureFlagsLazy = inject<VisualStateSource>()
    private val bottomNavigationHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
    }
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Results go to DeepLinkResultCallback.
     */
    private val deepLinkLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), DeepLinkResultCallback())

    internal val mainViewModel: MainViewModel by viewModel()

    internal val analyticsController: ScreenNavigator
        get() = notificationLazy

    // Light bar icons unless the activity shows the night theme.
    internal val contentLazy = lazy {
        // Both the no-night and the undefined night mode give true. The Lazy fixes the answer at
        // its first read, so a later mode change seen by this instance does not update it.
        resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK != android.content.res.Configuration.UI_MODE_NIGHT_YES
    }

    internal val preferences: Preferences
        get() = preferencesLazy

    /**
     * This is the first fragment in the manager's list that is not hidden, or null when none is.
     * If several are shown, list order picks one.
     */
    val visibleFragment
        get() = supportFragmentManager.fragments.find { !it.isHidden }

    fun setBottomNavigationVisible(visible: Boolean) {
        mainActivityBinding.bottomNavigationComposeView.visibility = if (visible) View.VISIBLE else View.GONE

        // Replaces the layout params outright, so the content fills the parent. When the bar is
        // visible, the content stops one bar height above the bottom.
        mainActivityBinding.frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setMargins(0, 0, 0, if (visible) resources.getDimensionPixelSize(R.dimen.bottom_navigation_height) else 0)
        }
    }

    /**
     * A cancelled dialog counts as REJECT for the current banner. With no banner, nothing is
     * reported.
     */
    override fun onCancel() {
        val bannerActionHandler = mainViewModel.dependencies.bannerActionHandler
        mainViewModel.banner?.let {
            bannerActionHandler.handle(BannerActionHandler.BannerAction.REJECT, it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled result is not forwarded to fragments
        // either.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Selects the dashboard, then calls execute on whichever fragment is unhidden at this
            // moment, if it implements Action2.
            MainEnums.MAIN_DASHBOARD.id -> {
                mainViewModel.selectTab(MainTab.DASHBOARD)
                visibleFragment.let {
                    (it as? Action2)?.execute()
                }
            }

            MainEnums.MAIN_MARKET.id -> {
                mainViewModel.selectTab(MainTab.MARKET)
            }

            // These two request codes are passed to the visible fragment. With no visible
            // fragment, the result is dropped.
            157 -> {
                visibleFragment?.onActivityResult(requestCode, resultCode, data)
            }

            1289 -> {
                visibleFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleUtils.initLanguage(resources, preferences, this)

        val view = layoutInflater.inflate(R.layout.main_tablet_activity, null, false)

        mainActivityBinding = ActivityMainBinding.bind(view)
        setContentView(mainActivityBinding.root)

        mainActivityBinding.bottomNavigationComposeView.setComposeContent {
            RootNavigation()
        }

        lifecycleScope.launch {
            UpdateAppTask(this@MainActivity).execute()
        }
        // Banner observation runs unless the extra is explicitly false, because a missing extra
        // defaults to true.
        if (intent?.getBooleanExtra("SHOULD_SHOW_BANNER", true) == true) {
            lifecycleScope.launch {
                BannerDataObserver.observeBannerData(this@MainActivity)
            }
        }

        // The collector is started only while the notification permission is not granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            lifecycleScope.launch {
                NotificationPermissionCollector(this@MainActivity).checkPermissionAllow()
            }
        }

        // A missing extra yields -1. Unless some MainEnums id equals -1, no branch below matches
        // and no tab is chosen here.
        val intentTypeId = intent?.getIntExtra("INTENT_TYPE_ID", -1)

        when (intentTypeId) {
            MainEnums.MAIN_DASHBOARD.id -> {
                mainViewModel.selectTab(MainTab.DASHBOARD)
                visibleFragment.let {
                    (it as? Action2)?.execute()
                }
            }
            MainEnums.MAIN_MARKET.id -> {
                mainViewModel.selectTab(MainTab.MARKET)
            }
            // MAIN_INFO and MAIN_MESSAGES both land on the messages tab.
            MainEnums.MAIN_INFO.id -> {
                mainViewModel.selectTab(MainTab.MESSAGES)
            }
            MainEnums.MAIN_SERVICE_CATEGORY.id -> {
                openServiceTab(MainEnums.MAIN_SERVICE_CATEGORY.id)
            }
            MainEnums.MAIN_SERVICE_HISTORY.id -> {
                openServiceTab(MainEnums.MAIN_SERVICE_HISTORY.id)
            }
            MainEnums.MAIN_MESSAGES.id -> {
                mainViewModel.selectTab(MainTab.MESSAGES)
            }
        }

        lifecycleScope.launch {
            mainInitViewCoroutine()
        }
    }

    /**
     * Selects the SIMPLY tab, then sets the pager page: 0 for category and 1 for history. If the
     * unhidden fragment is not a DorteDorServicePagerFragment, or tab is another id, pageIndex
     * stays untouched.
     */
    private fun openServiceTab(tab: Int) {
        mainViewModel.selectTab(MainTab.SIMPLY)

        visibleFragment.let {
            (it as? DorteDorServicePagerFragment)?.apply {
                when (tab) {
                    MainEnums.MAIN_SERVICE_CATEGORY.id -> {
                        pageIndex = 0
                    }
                    MainEnums.MAIN_SERVICE_HISTORY.id -> {
                        pageIndex = 1
                    }
                }
            }
        }
    }

    /**
     * The banner is marked ACCEPT before the link check. Choosing the close link compared below
     * still counts as accepted but opens nothing. Any other link is opened with BANNER_FULLSCREEN
     * added as its UTM medium.
     */
    override fun onResult(deepLink: String) {
        val bannerActionHandler = mainViewModel.dependencies.bannerActionHandler
        mainViewModel.banner?.let {
            bannerActionHandler.handle(BannerActionHandler.BannerAction.ACCEPT, it)
        }
        if (deepLink == "https://shortlinks.example/local/close") return
        routerLazy.navigateTo(screen = RootDeeplinkScreen(deepLink.addUtmMedium(mediumParam = NavigationSource.BANNER_FULLSCREEN), null))
    }

    companion object {
        /**
         * Public wrapper over the internal factory, so code outside this module can build the same
         * cleared-task intent.
         */
        fun getIntentNewTask(context: Context, extras: Bundle? = null): Intent =
            IntentFactory.createIntent(context, extras)
    }

    class IntentFactory {
        companion object {
            internal fun createIntent(
                context: Context,
                extras: Bundle? = null,
            ) =
                Intent(context, MainActivity::class.java).apply {
                    extras?.let { putExtras(it) }

                    // The assignment replaces any existing flags. NEW_TASK with CLEAR_TASK
                    // finishes the task's current activities, so each launch creates a new
                    // MainActivity and routing happens in onCreate.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

        }
    }
}
