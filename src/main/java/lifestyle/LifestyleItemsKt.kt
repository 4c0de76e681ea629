/*
 * Renders one category of lifestyle partners as a titled, three-column grid of tappable tiles.
 * LifeStyleItemsGrid draws the header and hands each partner to LifestyleItem, which draws one
 * tile and reports that partner back on tap. The same state supplies the category title, the item
 * list and the loading flag passed to every tile's shimmer.
 */
package lifestyle

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text as DesignText
import app.lifestyle.di.LifestyleComponent.State as LifestyleState
import app.lifestyle.LifestyleItem as Partner
import theme.AppTheme
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.shimmer.shimmer

/**
 * showAll affects only the header link; every item is placed in the grid either way.
 */
@Composable
internal fun LifeStyleItemsGrid(
    state: LifestyleState,
    onShowBottomSheet: () -> Unit,
    onShowAccountAccessBottomSheet: () -> Unit,
    onItemClick: (Partner) -> Unit,
    modifier: Modifier = Modifier,
    showAll: Boolean = false,
) {
    // Capping height at 1000dp gives the nested lazy grid a bounded maximum even when the parent
    // measures with unbounded height.
    Box(modifier = modifier
        .fillMaxWidth()
        .heightIn(max = 1000.dp)) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A null category title renders as an empty string.
                DesignText(
                    text = state.categories.category.title ?: "",
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.title,
                )
                // The link appears only past six items and outside the full view: with 7 items and
                // showAll false it shows, with exactly 6 it does not.
                if (state.categories.items.size > 6 && !showAll) {
                    DesignText(
                        text = "Все",
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.link,
                        modifier = Modifier
                            .clickable {
                                onShowBottomSheet()
                            }
                    )
                }
            }
            // Three fixed columns with 8dp gaps, so seven items fill two full rows and one tile in
            // a third.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .heightIn(max = 1000.dp)
                    .padding(top = 8.dp)
            ) {
                // Each tile's lambda captures its own partner, so a tap reports the partner that
                // tile shows.
                items(state.categories.items) { partner ->
                    LifestyleItem(
                        state = state,
                        onClick = { onItemClick(partner) },
                        title = partner.title,
                        imageUrl = partner.image,
                        backgroundHex = partner.background,
                    )
                }
            }
        }
    }
}

/**
 * Draws one partner tile at a fixed 104dp by 108dp; the image takes whatever height the title text
 * leaves.
 */
@Composable
private fun LifestyleItem(
    state: LifestyleState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String?,
    titleColor: ComposeColor = AppTheme.colors.label.primary,
    imageUrl: String?,
    backgroundHex: String?,
) {
    // clip comes before background and clickable, so both the fill and the press feedback stay
    // inside the small rounded shape.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .width(104.dp)
            .height(108.dp)
            .clip(AppTheme.shapes.small)
            .background(
                color = if (!backgroundHex.isNullOrEmpty()) {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so #FFCC00
                    // gives an opaque color, and it throws IllegalArgumentException on text it
                    // cannot parse.
                    ComposeColor(Color.parseColor(backgroundHex))
                } else {
                    // A null or empty hex falls back to the theme surface color.
                    AppTheme.colors.surface.on.defaultColor.lvl1
                },
                shape = AppTheme.shapes.small
            )
            .shimmer(state.isLoading)
            .clickable { onClick() }
    ) {
        Column {
            // weight(1f) lets the image fill the height left after the title, and ContentScale.Fit
            // keeps its aspect ratio inside that area; there is no bottom padding because the
            // title adds 8dp above itself.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = 4.dp,
                        top = 4.dp,
                        end = 4.dp,
                        bottom = 0.dp
                    )
                    .clip(AppTheme.shapes.extraSmall),
                contentScale = ContentScale.Fit
            )
            // A null title renders as empty text.
            DesignText(
                text = title ?: "",
                color = titleColor,
                style = AppTheme.typography.link,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 4.dp,
                        bottom = 8.dp
                    )
            )
        }
    }
}
