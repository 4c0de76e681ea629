package app.traffic.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import zenrito.ZenriToComponent

class ZenriToButtonLambda(
    private val state: State<ZenriToComponent.Model>,
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // Re-emits the text unless no parameter changed and the composer allows skipping; then the
        // group's previous output is kept.
        if (changedFlags and 0b10001 != 0b10000 || !composer.skipping) {
            Text(text = state.value.buttonText)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
