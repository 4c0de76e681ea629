/*
 * Declares a composable that renders a HeaderComponent, with defaults the caller may supply for
 * modifier, colours, shape and a RowScope composable.
 */
package my.beeline.hub.feature.header.api

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

interface HeaderContentProvider {

    /**
     * A null default means the caller supplies no value for that property.
     */
    @Composable
    fun Content(
        headerComponent: HeaderComponent,
        defaultModifier: Modifier = Modifier,
        defaultBg: Color? = null,
        defaultContentColor: Color? = null,
        defaultShape: Shape? = null,
        defaultListener: (@Composable RowScope.() -> Unit)? = null
    )
}
