/*
 * Renders a horizontal row of quick action buttons. Each button shows a remote icon above a
 * caption, and a tap reports that button's deeplink to the caller. ActionBarContentBody walks the
 * button list and builds one QuickButton per entry, giving each the same width and putting a fixed
 * gap between neighbours. A single enabled flag turns all the buttons on or off together.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.beeline_pay.actionbar.ButtonInfo
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun ActionBarContentBody(
    quickButtons: ImmutableList<ButtonInfo>,
    enabled: Boolean,
    onClick: (deeplink: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A null list is treated as empty, so only the padded row is drawn. Each button gets
        // weight 1f, so the width left after the spacers is split evenly between the buttons.
        quickButtons.value.orEmpty().forEachIndexed { index, buttonInfo ->
            QuickButton(
                title = buttonInfo.title,
                imageUrl = buttonInfo.imageUrl,
                onClick = remember(buttonInfo) {
                    {
                        // The lambda is remembered with buttonInfo as its key, so a new lambda is
                        // built only when that entry changes.
                        onClick.invoke(buttonInfo.deeplink)
                    }
                },
                enabled = enabled,
                modifier = Modifier
                    .weight(1f),
            )
            // The spacer goes only between neighbours. With three buttons, indices 0 and 1 get a
            // 12dp gap after them and index 2 does not, which gives two gaps in total.
            if (index != quickButtons.value.orEmpty().size - 1) {
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}

@Composable
internal fun QuickButton(
    title: String,
    imageUrl: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier
                .size(56.dp),
            shape = InitiumTheme.shapes.medium,
            colors = InitiumButtonDefaults.Colors.primary(),
        ) {
            // The icon has a null content description, and the caption below it carries the text.
            // The tint draws every icon in one colour, whatever colours the image itself has.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                colorFilter = ColorFilter.tint(IconTint),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(28.dp),
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = title,
            style = InitiumTheme.typography.caption,
            color = InitiumTheme.colors.textColors.primary,
        )
    }
}

@Preview
@Composable
private fun QuickButtonPreview() {
    InitiumTheme {
        QuickButton(
            title = "Title",
            imageUrl = "",
            enabled = true,
            onClick = {},
        )
    }
}

/**
 * One tint colour shared by every quick button icon.
 */
private val IconTint = Color(0xFF10083F)
