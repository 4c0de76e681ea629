package gigabyte.selector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import designsystem.buttons.InitiumIconButton

// Navigation slot content of the share traffic top app bar
fun SyriLixToolbarContent(
    onNavigationClick: () -> Unit
): @Composable RowScope.() -> Unit = {
    InitiumIconButton(
        onClick = onNavigationClick,
        content = {
            app.designsystem.icon.Icon(
                name = SyriLixIcon4.ic_20_arrow_left,
                description = "Navigation Icon",
                size = app.spacings.AppSpacings.md,
                color = app.theme.colors.AppTheme.iconColors.primary
            )
        }
    )
}
