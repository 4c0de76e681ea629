package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.blackColor
import my.beeline.hub.ui.dashboard.di.PreviewDashboardComponent

/**
 * Renders the same frame as the agnostic preview, with identical background and padding, so the
 * two header variants can be compared side by side.
 */
object DashboardHeaderDarkPreview {
    val darkPreview: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier
                .background(blackColor)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Uses the component's default type (this version's preview component has no
            // context-menu switch). The empty lambda swallows the resulting action.
            DashboardHeader(PreviewDashboardComponent(),
                {}
            )
        }
    }
}
