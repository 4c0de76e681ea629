package app.traffic.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import zenrito.ZenriToComponent

class ZenriToButtonLambda(
    private val state: State<ZenriToComponent.State>,
) : @Composable (RowScope) -> Unit {
    // The Compose compiler adds the composer and the skip check (nothing changed and the composer
    // may skip: the group's previous output is kept).
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        Text(text = state.value.buttonText)
    }
}
