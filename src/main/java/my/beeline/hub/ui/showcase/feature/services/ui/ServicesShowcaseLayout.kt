/*
 * Renders a list of services as equal-width tiles in one or two rows, or a fixed shimmer
 * placeholder grid. ServicesShowcaseLayout splits the list into rows and sends each tile's click
 * to one of two callbacks based on the service's category. Two previews render each layout inside
 * InitiumTheme.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.HorizontalGrid
import my.beeline.hub.design.component.showcase.ShowcaseShimmerCardItem
import my.beeline.hub.design.component.showcase.ShowcaseShimmerTextItem
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.services.domain.model.Service
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services
import my.beeline.hub.ui.showcase.feature.services.domain.model.testServicesItem

/**
 * Vertical gap between rows of the services grid, also used as the horizontal gap between shimmer
 * cells.
 */
private val GroupSpacing = 16.dp
private val ItemSpacing = 4.dp

@Composable
fun ServicesShowcaseLayout(
    services: Services,
    onItemClick: (ClickData) -> Unit,
    onAllServicesItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val data = services.list
    // An empty list emits nothing, so the caller's modifier and spacing are not applied either.
    if (data.isEmpty()) return
    val dataSize = data.size
    // split the items into two rows when there are more than four
    val colCount = if (dataSize > 4) 2 else 1
    // Tiles per row, rounded up so every item fits: 7 items give colCount 2 and rowCount ceil(7 /
    // 2) = 4, while 4 items give one row of 4.
    val rowCount = ceil(dataSize.toDouble() / colCount).toInt()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(GroupSpacing)
    ) {
        // Each pass builds one Row, so colCount is the number of rows drawn, stacked with
        // GroupSpacing between them.
        repeat(colCount) { col ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
            ) {
                // Items fill row by row through index = col * rowCount + row, so with 7 items the
                // first Row takes indices 0 to 3 and the second takes 4 to 6 plus one Spacer.
                repeat(rowCount) { row ->
                    val index = col * rowCount + row
                    if (index < dataSize) {
                        val service = data[index]
                        // Every tile and Spacer gets weight 1f, so all cells in a row share its
                        // width equally.
                        ServiceGridItem(
                            service = service,
                            onItemClick = {
                                if (service.categoryId == "ALL") {
                                    // A service whose categoryId is exactly "ALL" triggers
                                    // onAllServicesItemClick; every other service reports its id
                                    // with NavigationSource.PRODUCT_ITEM.
                                    onAllServicesItemClick()
                                } else {
                                    onItemClick(ClickData("", NavigationSource.PRODUCT_ITEM, service.id))
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                        )
                    } else {
                        // keeps the remaining cells of the last row aligned
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun ServicesShowcaseShimmerLayout(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Always 8 placeholder cells over 2 rows, independent of the real list size.
        HorizontalGrid(
            count = 8,
            rows = 2,
            modifier = Modifier
                .padding(horizontal = defaultShowcaseLayoutPaddingHorizontal)
                .fillMaxWidth(),
            horizontalSpacing = GroupSpacing,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Square card placeholder at half alpha, with a text placeholder 2.dp below it.
                ShowcaseShimmerCardItem(
                    modifier = Modifier
                        .aspectRatio(1f),
                    targetAlphaValue = 0.5f
                )
                ShowcaseShimmerTextItem()
            }
        }
    }
}

@Preview(
    group = "Services",
    backgroundColor = 0xffffffff,
    showBackground = true
)
@Composable
private fun ServicesLayoutPreview() {
    InitiumTheme {
        // Preview with testServicesItem sample data and no-op click handlers.
        ServicesShowcaseLayout(
            services = testServicesItem,
            onItemClick = {},
            onAllServicesItemClick = {}
        )
    }
}

@Preview(
    group = "Services",
    backgroundColor = 0xffffffff,
    showBackground = true
)
@Composable
private fun ServicesSimmerLayoutPreview() {
    InitiumTheme {
        ServicesShowcaseShimmerLayout()
    }
}
