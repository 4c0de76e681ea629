/*
 * Renders a titled, horizontally scrolling shelf of poster cards: a header row with the title and
 * a text button, then a lazily composed row of fixed-width cards. Every tap goes through the
 * single onBannerClick callback, whose first argument is always the shelf title. The second
 * argument is moreText for the button and the card title for a card. Null card fields become empty
 * strings before reaching ShowcaseItem, which stacks a cropped thumbnail and a rating tag above
 * the title and subtitle.
 */
package my.beeline.hub.feature.superpower.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.ui.entity.ShowcaseVerticalUi

@Composable
internal fun ShowcaseBrireTec(
    title: String,
    moreText: String,
    movies: ImmutableList<ShowcaseVerticalUi.Card>,
    onBannerClick: (name: String, url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width the button leaves, so the button stays at the
            // row's end and a long title wraps instead of pushing it out.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                text = title,
                style = InitiumTheme.typography.h4,
            )
            InitiumTextButton(
                onClick = { onBannerClick(title, moreText) },
            ) {
                Text(text = moreText)
            }
        }

        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items are keyed by position only, so repeated cards, as in the preview, are
            // accepted.
            items(movies.value) { item ->
                ShowcaseItem(
                    modifier = Modifier.width(130.dp),
                    title = item.title.orEmpty(),
                    subTitle = item.subTitle.orEmpty(),
                    rating = item.rating.orEmpty(),
                    imageUrl = item.imageUrl.orEmpty(),
                    onClick = { onBannerClick(title, item.title.orEmpty()) },
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewShowcaseItem() {
    InitiumTheme {
        // Uses the same 130 dp width the shelf gives each card.
        ShowcaseItem(
            modifier = Modifier.width(130.dp),
            title = "Batman",
            subTitle = "Action,Fantasy",
            rating = "10+",
            imageUrl = "",
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewShowcaseBrireTec() {
    InitiumTheme {
        ShowcaseBrireTec(
            title = "Trending",
            moreText = "More",
            movies = ImmutableList(
                listOf(
                    ShowcaseVerticalUi.Card("", "Spider-Man: Across The Spider-Verse", "sci-fi", "12+"),
                    ShowcaseVerticalUi.Card("", "Five Nights At Freddy's", "horror", "10+"),
                    ShowcaseVerticalUi.Card("", "Trolls Band Together", "comedy", "12+"),
                    ShowcaseVerticalUi.Card("", "Furiosa: A Mad Max Saga", "drama", "10+"),
                    ShowcaseVerticalUi.Card("", "Spider-Man: Across The Spider-Verse", "sci-fi", "12+"),
                    ShowcaseVerticalUi.Card("", "Five Nights At Freddy's", "horror", "10+"),
                ),
            ),
            onBannerClick = { _, _ -> },
        )
    }
}

@Composable
private fun ShowcaseItem(
    title: String,
    subTitle: String,
    rating: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole column, image and text alike, is one click target.
    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        BoxWithConstraints {

            // Height follows width through the 130/184 ratio, about 0.707: at the shelf's 130 dp
            // the image is 184 dp tall.
            ThumbnailImage(
                modifier = Modifier.aspectRatio(130 / 184f),
                url = imageUrl,
                radius = 16.dp,
                contentScale = ContentScale.Crop,
            )

            // Composed after the thumbnail, so it draws on top of it, pinned to the lower-left
            // corner. Clip comes before background so the colour takes the shape, rounded on the
            // right side only. Padding comes after background so the colour also fills the space
            // around the text.
            Tag(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 16.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 16.dp,
                        ),
                    )
                    .background(InitiumTheme.colors.surfaceColors.informative)
                    .padding(vertical = 4.dp, horizontal = 8.dp)
                    .align(Alignment.BottomStart),
                icon = null,
                text = rating,
            )
        }
        // Title and subtitle sit 2 dp below the image and 2 dp apart, per the column's spacing.
        Text(
            text = title,
            style = InitiumTheme.typography.subtitle2Medium,
        )
        Text(
            text = subTitle,
            style = InitiumTheme.typography.caption.copy(
                color = InitiumTheme.colors.textColors.secondary,
            ),
        )
    }
}
