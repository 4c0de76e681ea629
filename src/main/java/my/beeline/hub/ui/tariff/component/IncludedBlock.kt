/*
 * Renders a titled vertical list of bundle groups, each as a rounded card showing an icon, a name
 * and a plain-text description. IncludedBlock turns each BundleGroup into one IncludedItem,
 * reading the icon and description from that group's first bundle only. IncludedItem converts the
 * HTML description to plain text before showing it.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun IncludedBlock(title: String, list: List<BundleGroup>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            style = InitiumTheme.typography.h4
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Null names, null bundle lists or empty bundle lists become empty strings, so a group
        // with bundles = null still renders its card with an empty icon URL and an empty
        // description.
        list.forEachIndexed { index, it ->
            IncludedItem(
                title = it.name ?: "",
                iconUrl = it.bundles?.firstOrNull()?.iconUrl ?: "",
                description = it.bundles?.firstOrNull()?.shortDescription ?: ""
            )
            // Gaps go only between cards: three groups give two 8dp spacers and none after the
            // last.
            if (index != list.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun IncludedItem(
    title: String,
    iconUrl: String,
    description: String
) {
    // Clip comes before background so the fill takes the rounded shape, and padding comes after so
    // the fill also covers the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ImageComponent(
                url = iconUrl,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = title,
                style = InitiumTheme.typography.subtitle1Medium
            )
        }
        // toString keeps only the text of the parsed HTML and drops its formatting spans; compact
        // mode separates block elements with single line breaks.
        Text(
            text = HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString(),
            style = InitiumTheme.typography.body1,
        )
    }
}

@Preview
@Composable
private fun IncludedItemPreview() {
    InitiumTheme {
    }
}
