package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.runtime.Composable
import my.beeline.hub.sdd.ServerDrivenDesignDto

/** Preview body: draws the sample screen's elements with the server-driven element renderer. */
@Composable
fun PreviewBoxContent(screen: ServerDrivenDesignDto) {
    DynamicElementHandler(elements = screen.elements, onAction = null, onInput = null)
}
