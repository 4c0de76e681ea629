/*
 * Shows the tabbed settings screen: a ViewPager2 of settings pages with a Compose toolbar on top,
 * opened on the tab given in its arguments. The view model is shared with the hosting activity,
 * which reads its blocked-UI state to decide back handling. Once the view exists, three coroutines
 * run for the view's lifetime. One syncs in-app and system notification status. One reloads
 * settings on each logged-in auth state. One reacts to a settings result by switching the service
 * provider and restarting the app at the main activity.
 */
package my.beeline.hub.settings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import my.beeline.hub.utils.autoCleaned
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.beeline.hub.localization.LocalizationManager
import locator.ServiceLocator
import my.beeline.hub.R
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentNewSettingsBinding
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.settings.adapter.SettingsTab
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.settings.adapter.SettingsPagesAdapter
import compose.setComposeContent
import timber.log.Timber
import viewtype.ViewType
import tariff.AccessType
class NewSettingsFragment : Fragment() {

    companion object {
    }

    @Parcelize
    data class Args(val tab: SettingsTab = SettingsTab.PROFILE) : Parcelable

    /**
     * Scoped to the activity, so SettingsActivity reaches the same instance through this public
     * property.
     */
    val viewModel: NewSettingsViewModel by viewModel(ownerProducer = { requireActivity() })

    private var binding by autoCleaned<FragmentNewSettingsBinding>()

    private val preferences: Preferences by inject()

    private val notificationService: NotificationSystemService by inject()

    private val serviceLocator: ServiceLocator by inject()

    private val authManager: AuthManager by inject()

    private val dataSource: LocalizationManager by inject()

    private val navigator: Navigator by inject()

    /**
     * Compose state read by the toolbar, so changing it redraws the notifications-off icon;
     * refreshed in onResume.
     */
    private val notificationsEnabled = mutableStateOf(false)

    /**
     * Missing or unparseable arguments fall back to Args(), which opens the PROFILE tab.
     */
    private val args by lazy {
        val arguments = arguments
        // The typed getParcelable overload is only available from API 33
        val parsedArgs = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("args", Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("args") as? Args
        }
        parsedArgs ?: Args()
    }

    /**
     * List order defines pager positions. AGNOSTIC users get no PROFILE tab, so APPLICATION sits
     * at position 0 for them.
     */
    private val tabs = buildList {
        if (preferences.viewType != AccessType.AGNOSTIC) {
            add(SettingsTab.PROFILE)
        }
        add(SettingsTab.APPLICATION)
        add(SettingsTab.ACCOUNTS)
    }

    private val pagerAdapter by lazy { SettingsPagesAdapter(tabs, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentNewSettingsBinding.inflate(inflater, container, false)
            .also {
                // The toolbar composition is disposed with the view tree's lifecycle, so it does
                // not outlive the fragment's view.
                it.headerCompose.setComposeContent(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
                    InitiumTheme {
                        SettingsToolbar()
                    }
                }
                // Stored for onViewCreated, which configures the pager through this binding.
                binding = it
            }.root

    @Composable
    private fun SettingsToolbar() {
        ToolbarWithHelpIcon(
            title = dataSource.getString("my_beeline"),
            backgroundColorResId = R.color.bg_account_settings,
            onBackClick = { requireActivity().onBackPressed() }
        ) {
            // The icon only appears while system notifications are off.
            if (!notificationsEnabled.value) {
                Icon(
                    painter = painterResource(id = R.drawable.notif_off),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, because the user may have changed notification permission in
        // system settings while away.
        notificationsEnabled.value = notificationService.isEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            settingsViewPager.adapter = pagerAdapter
            // If the requested tab is not in the list, for example PROFILE for an AGNOSTIC user,
            // indexOf gives -1. ViewPager2 clamps that to the first page.
            settingsViewPager.setCurrentItem(tabs.indexOf(args.tab), false)
            TabLayoutMediator(pagesTabLayout, settingsViewPager) { tab, position -> tab.text = pagerAdapter[position].getTitle(requireContext()) }.attach()
        }

        // Seeds the view model with the current system state before onViewCreated, so it has this
        // value when its own setup runs.
        viewModel.notificationsEnabled = notificationService.isEnabled()

        viewModel.onViewCreated()

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted in-app status is passed on together with a way to query the system
            // status, so the view model can reconcile the two; errors are only logged.
            viewModel.getNotificationsEnabledFlow().collectAndHandle(
                error = { t -> Timber.e(t) },
                loading = { }) { enabled ->
                viewModel.handleNotSystemNotificationsStatus(enabled, notificationService::isEnabled)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every LoggedIn emission reloads settings, not just the first one.
            authManager.authStateFlow.collect { authState ->
                if (authState is AuthState.LoggedIn) {
                    viewModel.getSettingsData()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each path sets the provider before finishing the task and relaunching. This order
            // means the new main activity starts against the provider just chosen.
            viewModel.settingsFlow.collect {
                when (it.viewType) {
                    ViewType.BEELINE -> {
                        serviceLocator.removeProvider()
                        requireActivity().finishAffinity()
                        navigator.launchMainActivity()
                    }

                    // AGNOSTIC shares the mobile provider with MOBILE.
                    ViewType.AGNOSTIC,
                    ViewType.MOBILE -> {
                        serviceLocator.setMobileProvider()
                        requireActivity().finishAffinity()
                        navigator.launchMainActivity()
                    }

                    ViewType.HOME -> {
                        // The home provider is keyed by the name of the region's identity-type
                        // enum constant.
                        serviceLocator.setHomeProvider(it.homeRegion.deviceIdtentityType.name)
                        requireActivity().finishAffinity()
                        navigator.launchMainActivity()
                    }
                }
            }
        }
    }
}
