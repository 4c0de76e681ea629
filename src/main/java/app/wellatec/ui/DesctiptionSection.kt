/*
 * Shows a section title in body text with its description beneath in smaller secondary-colored
 * text, 16dp apart. JvmName fixes the generated class name as DescriptionSectionKt, whatever the
 * file is called.
 */
@file:JvmName("DescriptionSectionKt")

package app.wellatec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.telcosdui.data.dto.DescriptionSectionDto
import app.designsystem.text.Text
import app.theme.AppTheme

@Composable
internal fun DescriptionSection(
    component: DescriptionSectionDto,
    modifier: Modifier = Modifier,
) { Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
) {
    Text(text = component.title ?: "",
        style = AppTheme.typography.body1)

    // A null description still yields a Text, so the 16dp gap stays even when it is empty.
    Text(
        text = component.description ?: "",
        style = AppTheme.typography.body2.copy(color = AppTheme.colors.label.secondary),
    )
}
}
