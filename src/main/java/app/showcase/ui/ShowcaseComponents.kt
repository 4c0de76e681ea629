/*
 * Renders a titled horizontal showcase carousel and the single card used in it. ShowcaseItem draws
 * a cropped image with a one-line badge over its top-left corner, then a title and subtitle, and
 * the whole column reacts to taps. ShowcaseBrireTec lays out a header row with the section title
 * and a text button, then a lazily composed row built from showcase.cards. Every tap in the
 * carousel goes to the one onBannerClick callback, and only the arguments passed show where it
 * came from.
 */
package app.showcase.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import app.showcase.model.ShowcaseCarouselUi
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme

/**
 * One card. The caller's modifier is applied before clickable, so any padding the caller adds sits
 * outside the tappable area.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ShowcaseItem(
    title: String,
    subtitle: String,
    text: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // A Box stacks later children over earlier ones, so the badge is painted on the image. In
        // the badge, the 9 dp padding insets it from the corner, the clip and background then fill
        // only the inner area, and the 3/6 dp padding spaces the text inside the circle.
        Box {
            // A fixed 130 by 180 dp size with Crop gives every card the same footprint, whatever
            // the source image's aspect ratio.
            ImageComponent(
                imageUrl,
                Modifier
                    .clip(AppTheme.shapes.medium)
                    .size(130.dp, 180.dp),
                contentScale = ContentScale.Crop
            )
            // Badge drawn over the top-left corner of the image
            Text(
                text = text,
                modifier = Modifier
                    .padding(9.dp)
                    .clip(CircleShape)
                    .align(Alignment.TopStart)
                    .background(AppTheme.colors.badge.primary.color)
                    .padding(horizontal = 3.dp, vertical = 6.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption2.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        Text(text = title, style = AppTheme.typography.body1)
        // The subtitle has no maxLines, so long text wraps and makes that card taller.
        Text(
            text = subtitle,
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.label.secondary)
        )
    }
}

@Composable
fun ShowcaseBrireTec(
    title: String,
    subtitle: String,
    showcase: ShowcaseCarouselUi,
    onBannerClick: (title: String, subTitle: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The section header sits above a horizontally scrolling row of cards.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1F) gives the title all width left over by the button, so a long title cannot
            // push the button out. The 16 dp start padding matches the row's content padding
            // below.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1F),
                text = title, style = InitiumTheme.typography.body1
            )
            // The header button shows the subtitle and reports (title, subtitle).
            InitiumTextButton(
                onClick = { onBannerClick(title, subtitle) },
                text = { Text(text = subtitle) }
            )
        }
        // contentPadding insets the first and last cards by 16 dp without clipping cards while
        // they scroll.
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A card tap passes the section title plus the card's own title, so onBannerClick
            // receives the card title in the slot where the header passes subtitle.
            items(showcase.cards) { card ->
                showcaseItem(
                    modifier = Modifier.width(130.dp),
                    title = card.title,
                    subTitle = card.subTitle,
                    imageUrl = card.imageUrl,
                    onClick = { onBannerClick(title, card.title) }
                )
            }
        }
    }
}
