/*
 * Renders DashboardHeader for the AGNOSTIC dashboard type inside a padded column on blackColor,
 * held as a composable lambda value on an object so callers can invoke it directly.
 */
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
import my.beeline.hub.ui.dashboard.domain.DashboardType

object DashboardHeaderAgnosticPreview {
    val agnosticPreview: @Composable () -> Unit = @Composable {
        // Padding comes after background in the chain, so the black fill also covers the padded
        // margin.
        Column(
            modifier = Modifier
                .background(blackColor)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // DashboardType.AGNOSTIC picks the header variant, and the empty lambda discards
            // whatever the header passes back.
            DashboardHeader(
                PreviewDashboardComponent(DashboardType.AGNOSTIC),
                {}
            )
        }
    }
}
