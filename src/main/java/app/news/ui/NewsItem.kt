/*
 * Renders one news card and a shimmer placeholder for it. Both use the same outer width, border
 * and padding, so the placeholder takes roughly the same space as a loaded card. NewsItem takes a
 * model and a click callback. It shows the model's image, a title capped at three lines, and an
 * optional time label below. NewsShimmerItem draws shimmer blocks in those same three slots using
 * the shared spacing constants. sampleItem is a fixed model instance built from literal values.
 */
package app.news.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.news3.NewsItem as NewsItemModel
import app.theme.AppTheme
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer

/**
 * Fixed card width applied to both NewsItem and NewsShimmerItem; unlike the other constants it is
 * public.
 */
val cardImageHeight: Dp = 212.dp

private val itemPadding = 16.dp

private val titleTopSpacing = 12.dp
private val descriptionTopSpacing = 14.dp
private val dividerThickness = 2.dp

/**
 * The image and its shimmer block both use this 180x120 size, so they match.
 */
private val shimmerItemWidth = 180.dp
private val shimmerImageHeight = 120.dp

@Composable
fun NewsItem(
  item: NewsItemModel,
  onItemClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  val shape: Shape = AppTheme.shapes.medium

  val colors = AppTheme.colors
  val typography = AppTheme.typography

  // Modifier order matters: clip comes before clickable, so the click ripple stays inside the
  // rounded shape. Padding comes after clickable, so the padded margin also responds to taps.
  Column(
    modifier = modifier
      .width(cardImageHeight)
      .clip(shape = shape)
      .border(dividerThickness, colors.border.disabled, shape)
      .clickable(onClick = onItemClick)
      .padding(itemPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A null contentDescription marks the image as decorative for accessibility. Crop fills the
    // 180x120 box and trims any overflow.
    AsyncImage(
      model = item.iconUrl,
      contentDescription = null,
      modifier = Modifier
        .width(shimmerItemWidth)
        .height(shimmerImageHeight)
        .clip(AppTheme.shapes.small),
      contentScale = ContentScale.Crop
    )

    Text(
      text = item.title,
      modifier = Modifier
        .padding(top = titleTopSpacing),
      color = colors.label.primary,
      overflow = TextOverflow.Ellipsis,
      maxLines = 3,
      style = typography.title
    )

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = descriptionTopSpacing),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // When timeString is null or empty, nothing is drawn. The row still reserves its 14dp top
      // padding, so the card height stays close to one with a time label.
      if (!item.timeString.isNullOrEmpty()) {
        Text(
          text = item.timeString,
          color = colors.label.secondary,
          style = typography.description
        )
      }
    }
  }
}

internal val sampleItem = NewsItemModel(
  id = "1L",
  title = "Врач раскрыл фразу для мгновенного приема в больнице",
  iconUrl = "123",
  viewsQuantity = 123,
  link = "123",
  timeString = "10 мин. назад"
)

/**
 * Unlike NewsItem, this placeholder applies no clip and no clickable, so it is not interactive.
 */
@Composable
fun NewsShimmerItem(
  modifier: Modifier = Modifier
) {
  val shape: Shape = AppTheme.shapes.medium
  val colors = AppTheme.colors

  Column(
    modifier = modifier
      .width(cardImageHeight)
      .border(dividerThickness, colors.border.disabled, shape)
      .padding(
        itemPadding
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Spacer(
      modifier = Modifier
        .width(shimmerItemWidth)
        .height(shimmerImageHeight)
        .shimmer()
    )
    // This 72dp block fills the title slot that holds up to three lines.
    Spacer(
      modifier = Modifier
        .padding(top = titleTopSpacing)
        .height(72.dp)
        .fillMaxWidth()
        .shimmer()
    )

    Spacer(
      modifier = Modifier
        .padding(top = descriptionTopSpacing)
        .height(16.dp)
        .fillMaxWidth()
        .shimmer()
    )
  }
}
