/*
 * Renders an offers block: a header row with the title from state.offersTitle and a fixed caption
 * on the right, then a horizontal lazy list of cropped images loaded by URL from categoryInfoItem.
 * The list is a SnapshotStateList read during composition, so adding or removing offers recomposes
 * the row. An empty list leaves only the header.
 */
package lifestyle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.lifestyle.di.LifestyleComponent
import app.lifestyle.LifestyleOffer
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun OfferCard(
    state: LifestyleComponent.State,
    categoryInfoItem: SnapshotStateList<LifestyleOffer>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then full width, clip and padding; because clip
    // comes before padding, the 16 dp sides and 14 dp bottom sit inside the clipped shape.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .padding(start = 16.dp, end = 16.dp, bottom = 14.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.offersTitle,
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.headline
            )

            // A fixed literal, not read from state; SpaceBetween on the row keeps it at the right
            // edge while the title stays at the left.
            Text(
                text = "Все",
                color = AppTheme.colors.label.informative,
                style = AppTheme.typography.caption
            )
        }

        LazyRow(
            modifier = Modifier.padding(top = 8.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are addressed by index, so each cell shows the offer at that position; every
            // image gets a fixed 160 by 82 dp box, and Crop scales it to fill the box and cuts off
            // what overflows.
            items(categoryInfoItem.size) { index ->
                Image(
                    painter = rememberAsyncImagePainter(categoryInfoItem[index].iconUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .width(160.dp)
                        .height(82.dp)
                        .clip(AppTheme.shapes.medium),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
