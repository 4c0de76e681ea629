package app.news.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import showcase3.ShowcaseProductContent

/**
 * Placeholder row shown while news loads. Scrolling is disabled, but the scroll container still
 * lets the two fixed-width cards extend past the screen edge instead of being squeezed.
 */
val newsLayoutLambda = @Composable {
  Row(
    modifier = Modifier
      .padding(start = ShowcaseProductContent.horizontalPadding)
      .horizontalScroll(rememberScrollState(), enabled = false),
    horizontalArrangement = Arrangement.spacedBy(newsItemsSpacing),
    verticalAlignment = Alignment.Top
  ) {
    repeat(2) {
      NewsShimmerItem()
    }
  }
}
