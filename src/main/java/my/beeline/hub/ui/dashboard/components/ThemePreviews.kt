package my.beeline.hub.ui.dashboard.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a dashboard component's preview in the light and in the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews
