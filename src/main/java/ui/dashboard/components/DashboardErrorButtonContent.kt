/*
 * Builds a row-scoped button content lambda that shows only the error's button text.
 */
package ui.dashboard.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.designsystem.text.Text

internal fun DashboardErrorButtonContent(errorData: DashboardErrorData): @Composable RowScope.() -> Unit = {
    Text(
        text = errorData.button,
    )
}
