/*
 * Lays out SuperPowerContent between two spacers in a top-aligned column, passing the connection
 * state and both callbacks through unchanged. Because it implements a composable function type, an
 * instance can be passed wherever a composable lambda is expected.
 */
package app.fullscreen.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.superpower.ui.SuperPowerContent
import app.collections.ImmutableList
import app.ui.model.UiEvent

class SuperPowerConnectionContent(
    private val connectionState: ImmutableList<UiEvent>,
    private val onRetry: () -> Unit,
    private val onConfirm: (String?, String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A Spacer has no content size, so padding of 24dp on each side makes it 48dp tall and
            // 48dp wide.
            Spacer(Modifier.padding(24.dp))

            SuperPowerContent(
                connectionState = connectionState,
                onRetry = onRetry,
                onConfirm = onConfirm,
                modifier = Modifier.fillMaxSize()
            )

            Spacer(Modifier.padding(24.dp))
        }
    }

}
