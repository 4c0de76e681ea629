/*
 * Compose renderer for the header that forwards its arguments unchanged to HeaderContent.
 */
package app.di13

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.header.loadaccounts.HeaderContent
import graphics.HeaderColor
import graphics.HeaderShape
import header.HeaderRenderer
import my.beeline.hub.feature.header.api.HeaderComponent
import slots.HeaderContentSlot

class ViewModelDefinition : HeaderRenderer {


    /**
     * Nullable colours, shape and content slot are passed through as given, so any defaults for
     * null are applied by HeaderContent.
     */
    @Composable
    override fun render(
        component: HeaderComponent,
        modifier: Modifier,
        titleColor: HeaderColor?,
        subtitleColor: HeaderColor?,
        shape: HeaderShape.Style?,
        content: HeaderContentSlot?
    ) {
        HeaderContent(
            component,
            modifier,
            titleColor,
            subtitleColor,
            shape,
            content
        )
    }
}
