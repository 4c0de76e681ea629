package my.beeline.hub.feature.header.di

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import my.beeline.hub.feature.header.HeaderContent
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.HeaderContentProvider

class DefaultHeaderContentProvider : HeaderContentProvider {

    @Composable
    override fun Content(
        component: HeaderComponent,
        modifier: Modifier,
        backgroundColor: Color?,
        contentColor: Color?,
        shape: Shape?,
        content: (@Composable RowScope.() -> Unit)?,
    ) {
        // The caller's trailing slot content is passed on as trailingContent, the content colour
        // as bonusColor, and null colours and shape are passed through unchanged.
        HeaderContent(
            component = component,
            modifier = modifier,
            backgroundColor = backgroundColor,
            bonusColor = contentColor,
            shape = shape,
            trailingContent = content,
        )
    }
}
