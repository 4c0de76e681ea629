/*
 * Lays out the settings body from state and callbacks the caller owns. showLogoutDialog is a
 * caller-held flag: the logout button sets it and the dialog's negative button clears it.
 * pagerState drives both the selected tab and the visible page. Tab clicks go out through
 * onTabClick instead of scrolling the pager here.
 */
package settings.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.tabs.InitiumTabRow
import designsystem.tabs.InitiumTextTab
import my.beeline.hub.feature.settings.api.components.SettingsComponent
import my.beeline.hub.settings.adapter.SettingsTab

// The settings body: logout confirmation, tab row (two tabs only), one pager page per tab, the
// logout button, and the snackbar over them. Logout happens only once the dialog is confirmed.
@Composable
internal fun SettingsTabsContent(
    tabs: List<SettingsTab>,
    pagerState: PagerState,
    state: SettingsComponent.State2,
    snackbarState: SnackbarHostState,
    showLogoutDialog: MutableState<Boolean>,
    onTabClick: (Int) -> Unit,
    onLogoutConfirm: () -> Unit,
    tabContent: @Composable (SettingsTab) -> Unit,
) {
    val localization = state.localization
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The dialog is composed only while the flag is true. Confirming calls
            // onLogoutConfirm, and nothing here resets the flag.
            if (showLogoutDialog.value) {
                LogoutAlertDialog(
                    description = localization.logoutDescriptionText,
                    dismissActionText = localization.logoutDismissText,
                    positiveButtonText = localization.logoutPositiveText,
                    onPositiveButtonClick = onLogoutConfirm,
                    onNegativeButtonClick = { showLogoutDialog.value = false },
                )
            }
            // With any other tab count no row is drawn, but the pager below still renders
            // tabs[page] for each of its pages.
            if (tabs.size == 2) {
                InitiumTabRow(selectedTabIndex = pagerState.currentPage) {
                    // Titles come from localization.tabsTitle by the same index, so it needs at
                    // least as many entries as there are tabs.
                    tabs.indices.forEach { index ->
                        InitiumTextTab(
                            title = localization.tabsTitle[index],
                            selected = pagerState.currentPage == index,
                            onClick = { onTabClick(index) },
                        )
                    }
                }
            }
            // weight(1f) gives the pager the height left over after the tab row and the logout
            // block. Each page indexes into tabs, so pagerState's page count must not exceed
            // tabs.size.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                tabContent(tabs[page])
            }
            LogoutBlock(text = localization.logoutButtonText, modifier = Modifier.fillMaxWidth()) {
                showLogoutDialog.value = true
            }
        }
        // The snackbar host sits in the Box outside the column. It therefore overlays the content
        // at the bottom centre instead of taking layout space.
        SnackbarHost(snackbarState, Modifier.align(Alignment.BottomCenter), SettingsContentLambdas.snackbarLambda)
    }
}
