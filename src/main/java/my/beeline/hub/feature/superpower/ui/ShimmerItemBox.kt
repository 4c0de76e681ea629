/*
 * Defines lazy-list item content for loading placeholders, where each item is one fixed-size
 * shimmering box.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer

/** Заглушка карточки: `width = 130.dp, height = 120.dp`. */
internal object ShimmerItemBox {
    /**
     * The Int item index is ignored, so every placeholder is identical whatever its position.
     */
    val instance: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
        Box(
            modifier = Modifier
                .width(130.dp)
                .height(120.dp)
                .shimmer()
        )
    }
}
