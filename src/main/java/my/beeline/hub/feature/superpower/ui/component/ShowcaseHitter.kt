/*
 * Renders a titled, horizontally scrolling row of cards with an image, a title and a subtitle.
 * ShowcaseHitter places the header above a LazyRow and turns each card into a ShowcaseItem,
 * replacing a null title, subtitle or image URL with an empty string. Each item's click goes
 * through a CardClickAction built from the section title and that card. The two previews render a
 * single item and a one-card section inside InitiumTheme.
 */
package my.beeline.hub.feature.superpower.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.ui.entity.ShowcaseSquareUi

@Composable
internal fun ShowcaseHitter(
    title: String,
    musics: ImmutableList<ShowcaseSquareUi.Card>,
    onClick: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title,
            modifier = Modifier.padding(start = 16.dp),
            style = InitiumTheme.typography.subtitle1Medium
        )
        // The 16dp start padding matches the header's indent, so the first card lines up with the
        // title. Being content padding, it scrolls away with the items rather than clipping them.
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is given, so items are tracked by position in musics.value.
            items(musics.value) {
                // The CardClickAction is remembered on onClick, the section title and the card.
                // The same instance is reused across recompositions until one of those three
                // changes.
                ShowcaseItem(
                    title = it.title ?: "",
                    subTitle = it.run { subTitle ?: "" },
                    imageUrl = it.run { imageUrl ?: "" },
                    onClick = remember(onClick, title, it) { CardClickAction(onClick, title, it) },
                    modifier = Modifier.width(130.dp)
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewShowcaseItem() {
    // Wrapped in InitiumTheme because the item reads InitiumTheme typography and shapes.
    InitiumTheme {
        ShowcaseItem(
            title = "Title",
            subTitle = "Sub Title",
            imageUrl = "",
            onClick = {},
            modifier = Modifier.width(130.dp)
        )
    }
}

@Composable
private fun ShowcaseItem(
    title: String,
    subTitle: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clickable sits on the whole column, so a tap on the image or on either text fires
    // onClick.
    Column(
        modifier = modifier.clickable(
            onClick = onClick
        ),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fills the width passed in by the caller, 130dp in the row, and is clipped to
        // the theme's medium shape.
        ImageComponent(
            imageUrl,
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .fillMaxWidth(),
        )
        // The title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = InitiumTheme.typography.subtitle2Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The subtitle sets no maxLines, so it can wrap, and cards in one row can differ in
        // height.
        Text(
            text = subTitle,
            modifier = Modifier.fillMaxWidth(),
            style = InitiumTheme.typography.caption
        )
    }
}

@Preview
@Composable
private fun PreviewShowcaseHitter() {
    InitiumTheme {
        ShowcaseHitter(
            title = "Music",
            musics = ImmutableList(
                listOf(
                    ShowcaseSquareUi.Card(
                        title = "Title",
                        subTitle = "Sub Title",
                        imageUrl = ""
                    )
                )
            ),
            onClick = { _, _ -> }
        )
    }
}
