/*
 * Places a design-system circular progress indicator in a column that centers it both ways. The
 * centering only shows when the caller's modifier gives the column more room than the indicator
 * needs.
 */
package app.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.progressindicator.CircularProgressIndicator

@Composable
fun CircularProgress(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
