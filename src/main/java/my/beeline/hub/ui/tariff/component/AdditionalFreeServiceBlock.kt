/*
 * Renders a headed list of tariff services as tappable rows, each with a round icon, a title, a
 * description and a trailing arrow. AdditionalFreeServiceBlock turns each SuperPower into a
 * Service row, replaces null text fields with empty strings, and passes the tapped item's soc to
 * the caller's onClick. Rows sit in one clipped column, so the block reads as a single rounded
 * card split by dividers. Two previews show a lone row and a two-item block inside InitiumTheme.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.data.models.superpower.SuperPower
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The callback receives only the soc string, and a null soc reaches it as an empty string.
 */
@Composable
fun AdditionalFreeServiceBlock(
    header: String,
    serviceList: List<SuperPower>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = header,
            style = InitiumTheme.typography.h4
        )

        // The rows paint their own background, so clipping this column to the medium shape is what
        // rounds the outer corners of the first and last rows.
        Column(
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .fillMaxWidth()
        ) {
            // An empty serviceList leaves only the header, with no rows and no dividers.
            for ((index, value) in serviceList.withIndex()) {

                Service(
                    title = value.title ?: "",
                    description = value.description ?: "",
                    iconUrl = value.iconUrl ?: "",
                    onClick = { onClick(value.soc ?: "") }
                )
                // Dividers go only between rows: with three items they follow indexes 0 and 1, and
                // none follows index 2, the lastIndex.
                if (index != serviceList.lastIndex) {
                    Divider(
                        color = InitiumTheme.colors.borderColors.default,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}

@Composable
fun Service(
    title: String,
    description: String,
    iconUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: background and clickable come before padding, so the colour and
    // the touch ripple cover the padded area as well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageComponent(
            url = iconUrl,
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
        )
        // weight(1f) gives the text column the width left after the icon and arrow, so long text
        // wraps instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {

            Text(
                text = title,
                style = InitiumTheme.typography.subtitle1Medium
            )
            Text(
                text = description,
                style = InitiumTheme.typography.body2.copy(color = InitiumTheme.colors.textColors.primary)
            )
        }
        // contentDescription is null because the arrow is decorative and the whole row already
        // carries the click.
        Icon(
            imageVector = Icons.Rounded.ArrowForwardIos,
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
}


@Preview
@Composable
private fun ServicePreview() {

    // The theme wrapper is required because Service reads its colours, shapes and typography from
    // InitiumTheme.
    InitiumTheme {
        Service(
            title = "Сервис",
            description = "На 5 минут всем номерам мобильной связи",
            iconUrl = "",
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun AdditionalFreeServiceBlockPreview() {
    InitiumTheme {
        // Two items are used so the preview shows exactly one divider between rows and none after
        // the last.
        AdditionalFreeServiceBlock(
            header = "Бесплатные сервисы из тарифа",
            serviceList = listOf(
                SuperPower(
                    title = "3 гигабайта на соцсети",
                    description = "За поддержку стабильно высоких скоростей",
                    iconUrl = "",
                    name = null,
                    shortDescription = null,
                    soc = "",
                ),
                SuperPower(
                    title = "3 гигабайта на соцсети",
                    description = "За поддержку стабильно высоких скоростей",
                    iconUrl = "",
                    name = null,
                    shortDescription = null,
                    soc = "",
                )
            ),
            onClick = {},
            modifier = Modifier.padding(all = 16.dp)
        )
    }
}
