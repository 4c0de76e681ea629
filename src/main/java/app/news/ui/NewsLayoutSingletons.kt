/*
 * Builds a composable lambda showing two shimmer news cards side by side. The row is offset by
 * horizontalPadding and the cards are spaced by ItemSpacing.
 */
package app.news.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.showcase.feature.news.ui.ItemSpacing
import showcase3.horizontalPadding

val newsLayoutLambda = @Composable {
  Row(
    modifier = Modifier
      .padding(start = horizontalPadding)
      .horizontalScroll(rememberScrollState(), enabled = false),
    horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
    verticalAlignment = Alignment.Top
  ) {
    repeat(2) {
      NewsShimmerItem()
    }
  }
}
