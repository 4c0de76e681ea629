/*
 * Lays out the settings screen as one column: an optional logout confirmation dialog, a tab
 * header, either a notification warning or a spacer, the swipeable tab pages and a logout button
 * at the bottom. The loading flag works as the dialog's visibility switch: the logout block sets
 * it true, dismissing sets it false, and confirming hands off to callbacks.onLogoutClick. The
 * header and the pager share one PagerState, so swiping and the selected tab stay in step.
 */
package settings.content

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.lambdas.BottomSheetSlot
import coroutines.UiScope
import designsystem.tabs.TabHeader
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.settings.api.components.SettingsComponent
import my.beeline.hub.settings.adapter.SettingsTab
import settings.profile.NotificationUnavailable

internal class SettingsContentBody(
    private val host: UiScope,
    private val tabListener: BottomSheetSlot,
    private val callbacks: SettingsCallbacks,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val settingsState: MutableState<SettingsComponent.State2>,
    private val tabs: List<SettingsTab>,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(Modifier.fillMaxSize(1f)) {
            // показать диалог подтверждения выхода
            if (loading.value) {
                LogoutAlertDialog(
                    bodyText = settingsState.value.localization.logoutDescriptionText,
                    dismissText = settingsState.value.localization.logoutDismissText,
                    positiveText = settingsState.value.localization.logoutPositiveText,
                    onLogOutClick = { callbacks.onLogoutClick() },
                    onDismissClick = { loading.value = false },
                )
            }
            // заголовок вкладок показывается только при двух вкладках
            if (tabs.size == 2) {
                // selectedTabIndex follows pagerState.currentPage, so the highlighted tab moves as
                // the user swipes. TabsContent is built and invoked at once with the same
                // pagerState.
                TabHeader(selectedTabIndex = pagerState.currentPage) {
                    TabsContent(tabs, pagerState, host, settingsState)()
                }
            }
            // The notification banner replaces the spacer. Its action opens the system
            // notification settings for this app's package through
            // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE.
            if (!settingsState.value.isNotificationEnabled) {
                NotificationUnavailable(
                    onSettingsNavigate = {
                        context.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        )
                    },
                    title = settingsState.value.localization.notificationTitleText,
                    subtitle = settingsState.value.localization.notificationSubtitleText,
                )
            } else {
                // This keeps a 24 dp gap in the primary background colour when no banner is shown.
                Spacer(Modifier.fillMaxWidth(1f).height(24.dp).background(InitiumTheme.colors.backgroundColors.primary, RectangleShape))
            }
            // weight(1f, true) gives the pager all the height left after the other rows, which
            // keeps the logout block pinned at the bottom.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(1f).weight(1f, true),
            ) { page ->
                PagerContent(tabs, callbacks, tabListener, settingsState)(this, page)
            }
            // Tapping logout only sets loading to true, which shows the confirmation dialog on the
            // next recomposition instead of logging out directly.
            LogoutBlock(Modifier.fillMaxWidth(1f), settingsState.value.localization.logoutButtonText) { loading.value = true }
        }
    }
}
