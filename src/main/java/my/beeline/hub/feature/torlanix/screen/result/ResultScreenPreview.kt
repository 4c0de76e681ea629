/*
 * Shows ResultScreen in the IDE preview using PreviewResultComponent's fixed state, stretched to
 * fill the available space.
 */
package my.beeline.hub.feature.torlanix.screen.result

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ResultScreenPreview() {
    ResultScreen(
        component = PreviewResultComponent(),
        modifier = Modifier.fillMaxSize()
    )
}
