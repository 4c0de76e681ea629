/*
 * Shows the news shelf on a full-width surface, driven by a NewsComponent's state flow. While the
 * state says it is loading, a single-column shimmer placeholder with 16:9 items is drawn. Once
 * news is present, each item is drawn as a clickable image that sends its newsId back to the
 * component.
 */
package quavato

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.news.NewsComponent
import app.ui.surface.Surface
import Y0.M_2

@Composable
public fun NewsComposeScreen(component: NewsComponent, modifier: Modifier = Modifier) {
  // collectAsState recomposes this screen whenever the component's state emits a new value.
  val state = component.state.collectAsState()

  Surface(
    modifier = modifier.fillMaxWidth(),
    color = M_2.i
  ) {
    // Loading is checked first, so a loading state shows the shimmer even if news is already
    // present. If the state is neither loading nor holding news, the surface stays empty.
    when {
      state.value.isLoading -> {
        // The shimmer uses the same 12dp corner radius as the real images, 8dp between items and
        // 20dp horizontal padding.
        BucketContainerShimmer(
          backgroundColor = InitiumTheme.colors.blackBackgroundColor,
          containerShimmerPadding = PaddingValues(top = 12.dp),
          containerContentPadding = PaddingValues(top = 12.dp),
          containerBackground = InitiumTheme.colors.plashka,
          containerBorderRadius = 12.dp,
          itemColor = InitiumTheme.colors.plashka,
          itemBorderRadius = 12.dp,
          title = "Новости",
          columnCount = 1,
          marginBetweenItems = 8.dp,
          aspectRatio = 16 / 9f,
          horizontalPadding = 20.dp
        )
      }
      state.value.news != null -> {
        ShowcaseNewsShelf(
          model = state.value.news!!,
          modifier = Modifier,
          content = { newsItem ->
            AsyncImage(
              modifier = Modifier
                .fillMaxWidth()
                .clip(InitiumTheme.shapes.roundCornerAll12dp)
                .clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null,
                  onClick = { component.onNewsClick(newsItem.newsId) }
                ),
              url = newsItem.imageUrl
            )
          })
      }
    }
  }
}
