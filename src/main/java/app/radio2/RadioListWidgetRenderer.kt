package app.radio2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.koin.compose.koinInject

@Composable
fun RadioListWidget() {
    // Resolves the radio-list renderer from Koin on each composition and renders its widget.
    koinInject<ComposeContent>().Content(currentComposer, 0)
}
