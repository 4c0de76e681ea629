package my.beeline.hub.ui.dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.icons.GearSingleOutlinedIcon
import androidx.compose.runtime.currentComposer
import designsystem.icon.IconPainterFirst

/**
 * The settings gear of the dashboard's top bar, tinted with the bar's animated setting colour.
 */
@Composable
internal fun SettingsIconContent(settingColor: Color) {
    IconPainterFirst("settings", painter = GearSingleOutlinedIcon.getGearSingleOutlined(currentComposer), tint = settingColor)
}
