/*
 * Renders a server-driven DTO as a titled vertical list, in which each entry is a 40 dp circular
 * image beside body text in the secondary label color, with 16 dp spacing.
 */
package app.wellatec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.component.ImageComponent
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import theme.LocalAppTypography as LocalTypography
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto

@Composable
fun IconText(text: String, icon: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        ImageComponent(
            modifier = Modifier.size(40.dp).clip(CircleShape),
            url = icon,
        )
        Text(
            text = text,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary),
        )
    }
}

@Composable
fun ListIconsTextVertical(
    component: ListIconsTextVerticalDto,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A null title renders as empty text rather than being omitted.
        Text(text = component.title ?: "", style = LocalTypography.current.subtitle1Semibold)
        // A null content list shows only the title; a null description or icon in an entry becomes
        // an empty string passed on as is.
        component.content?.forEach {
            IconText(text = it.description ?: "", icon = it.icon ?: "")
        }
    }
}
