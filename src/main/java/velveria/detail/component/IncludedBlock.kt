/*
 * Renders a titled card that lists bundle groups, each shown as an icon, a name and a plain-text
 * description. IncludedBlock lays out the title and an inner column, and calls includedItemFor for
 * each group in list order. includedItemFor turns a BundleGroup into three strings for
 * IncludedItem, which draws them. Null fields become empty strings, so a group with no bundles
 * still renders a row with its name.
 */
package velveria.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.design.component.ImageComponent
import app.designsystem.text.Text
import ui.divider.Divider
import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun IncludedBlock(title: String, list: ImmutableList<BundleGroup>, modifier: Modifier = Modifier) {
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .background(InitiumTheme.colors.backgroundColors.primary.main.color, RectangleShape)
        .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(text = title, style = InitiumTheme.typography.title)
    Spacer(Modifier.size(12.dp))
    // The inner column is clipped to the theme's medium border shape, so the item surfaces and
    // dividers drawn inside it are cut to that outline as one group.
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .clip(InitiumTheme.borders.medium),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      list.forEachIndexed { index, item ->
        includedItemFor(item)
        // No divider after the last group.
        if (index != list.lastIndex) {
          Divider(thickness = 1.dp, color = Y0.M_2.i)
        }
      }
    }
  }
}

@Composable
private fun includedItemFor(item: BundleGroup) {
  // Only the first bundle supplies the icon and description; later bundles in the group are
  // ignored. For example, a group whose bundles list is empty gets null from firstOrNull, so both
  // iconUrl and description fall back to "".
  IncludedItem(
    title = item.name ?: "",
    iconUrl = item.bundles?.firstOrNull()?.iconUrl ?: "",
    description = item.bundles?.firstOrNull()?.shortDescription ?: "",
  )
}

@Composable
fun IncludedItem(
  title: String,
  iconUrl: String,
  description: String,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .background(InitiumTheme.colors.surface.color, RectangleShape)
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      modifier = modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      ImageComponent(url = iconUrl, modifier = modifier.size(32.dp))
      Text(text = title, style = InitiumTheme.typography.subtitle)
    }
    Spacer(modifier.size(12.dp))
    // The description is parsed as HTML and then flattened with toString, which drops all
    // formatting and keeps only the text, so "<b>5 GB</b>" is shown as plain "5 GB".
    Text(
      text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
      style = InitiumTheme.typography.body1,
    )
  }
}
