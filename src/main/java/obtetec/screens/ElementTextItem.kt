/*
 * Draws one element as a full-width standard button labelled with the element's text, or with
 * empty text when that is null. Whether it is enabled comes from the shared state, so it
 * recomposes when that flag flips. Clicks go through OfferActionHandler, built from the click
 * callback and the element.
 */
package obtetec.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.callbacks2.OfferActionHandler
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.sdd.Element

internal class ElementTextItem(
    private val isEnabled: MutableState<Boolean>,
    private val onElementClick: (String) -> Unit
) : @Composable (Element) -> Unit {
    @Composable
    override fun invoke(element: Element) {
        InitiumStandardButton(
            onClick = OfferActionHandler(onElementClick, 2, element)::invoke,
            modifier = Modifier.fillMaxWidth(),
            text = element.text.orEmpty(),
            enabled = isEnabled.value
        )
    }
}
