package app.radio2

import androidx.compose.runtime.Composable
import org.koin.compose.koinInject

@Composable
fun RadioListWidget() {
    // Resolves the component from Koin on each composition and renders its widget.
    koinInject<B2BRoamingDetailsComponent>().WidgetComponent()
}
