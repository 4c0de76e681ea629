package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.superpower.mock.HitterMock

/**
 * Fills available space with 16 dp padding, drawing sections from HitterMock and using the shared
 * no-op button and item click lambdas.
 */
internal val ConnectionWithSuperPowerPreviewLambda: @Composable () -> Unit = {
    SuperPowerConnectionContent(
        HitterMock.mock.sections,
        {},
        { _, _ -> },
        Modifier
            .padding(16.dp)
            .fillMaxSize()
    )
}
