/*
 * Holds shared lambdas for placeholder grid items: a shimmering full-width bar and a shimmer cell
 * for each item.
 */
package services.catalog.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.services.ui.ServiceGridShimmerItem
import my.beeline.hub.designsystem.component.shimmer.shimmer

internal object ServicesCatalogShimmerSingletons {
    val headerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .height(12.dp)
                .fillMaxWidth()
                .shimmer(),
        )
    }

    /**
     * The Int item index is ignored, so every placeholder cell looks the same.
     */
    internal val itemsLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
        ServiceGridShimmerItem()
    }
}
