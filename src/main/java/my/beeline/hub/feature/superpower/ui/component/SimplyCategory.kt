/*
 * Renders a heading above a wrapping grid of equal-size text cards. SimplyCategory lays out the
 * heading and a FlowRow, and turns each card in the list into a SimplyCategoryItem with a fixed
 * width fraction and height. Each item stacks three texts on a rounded, themed background. The
 * previews wrap both in InitiumTheme, which supplies the typography, colors and shapes they read.
 */
package my.beeline.hub.feature.superpower.ui.component

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.ui.entity.TitleSquareUi

/**
 * Display equal size text card grid.
 *
 * @param title heading shown above the grid
 * @param categories cards shown in the grid
 *
 */
@Composable
fun SimplyCategory(
    title: String,
    categories: ImmutableList<TitleSquareUi.Card>,
    modifier: Modifier = Modifier
) {
    // The heading and the grid are placed 12dp apart vertically.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, end = 24.dp),
            style = InitiumTheme.typography.h4.copy(
                fontWeight = FontWeight.Medium
            ),
        )
        // Expand makes the row take the full width, and SpaceAround spreads the leftover space
        // around the cards. With each card at 45% width, two cards fit per row when the remaining
        // 10% covers the 12dp spacing, so any width of at least 120dp.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.SpaceAround,
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 12.dp
        ) {
            // Null titles and texts become empty strings. Setting the same min and max height
            // fixes every card at 138dp, so cards line up whatever their text length.
            categories.value.forEach { card ->
                SimplyCategoryItem(
                    card.title ?: "",
                    card.subTitle.toString(),
                    card.text ?: "",
                    modifier = Modifier
                        .fillMaxWidth(0.45F)
                        .heightIn(min = 138.dp, max = 138.dp)
                )
            }
        }
    }
}

/**
 * Render content with layout
 *
 * @param title title
 * @param subTitle detail
 * @param text content
 *
 */
@Composable
private fun SimplyCategoryItem(
    title: String,
    subTitle: String,
    text: String,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the 12dp inset falls inside the colored
    // shape.
    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.secondary, InitiumTheme.shapes.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = title, style = InitiumTheme.typography.h1)
        Text(
            text = subTitle,
            style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.secondary)
        )
        Text(text = text, style = InitiumTheme.typography.subtitle2)
    }
}

@Preview
@Composable
private fun PreviewSimplyCategoryItem() {
    InitiumTheme {
        // No modifier is passed, so the preview card takes its content's natural size.
        SimplyCategoryItem("Title", "Subtitle", "Text")
    }
}

@Preview
@Composable
private fun PreviewSimplyCategory() {
    InitiumTheme {
        // An empty list previews the heading with an empty grid below it.
        SimplyCategory(title = "Categories", categories = ImmutableList(emptyList()))
    }
}
