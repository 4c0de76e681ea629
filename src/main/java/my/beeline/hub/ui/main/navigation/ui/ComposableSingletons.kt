package my.beeline.hub.ui.main.navigation.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.navigation.ui.model.MainBottomTab

// Sample content: a messages tab with a "99+" badge.
internal val mainBottomNavigationTabContentSample: @Composable () -> Unit = {
    MainBottomNavigationTabContent(
        MainBottomTab(
            type = MainBottomNavigationTabType.MESSAGES,
            title = "Сообщения",
            badgeCategory = InAppNotificationBadgeService.BadgeCategory.Number("99+"),
        ),
        {},
    )
}
