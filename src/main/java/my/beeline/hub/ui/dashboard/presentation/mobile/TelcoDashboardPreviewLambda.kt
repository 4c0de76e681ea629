/*
 * Supplies a composable lambda that renders TelcoDashboardContent with preview parent and child
 * components and an empty callback, without any real dashboard components.
 */
package my.beeline.hub.ui.dashboard.presentation.mobile

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.dashboard.di.PreviewDashboardComponent
import my.beeline.hub.ui.dashboard.di.PreviewTelcoDashboardComponent

object TelcoDashboardPreviewLambda {

    val instance = @Composable {
        TelcoDashboardContent(
            parentComponent = PreviewDashboardComponent(),
            component = PreviewTelcoDashboardComponent(),
            {},
        )
    }
}
