/*
 * Holds one reusable lazy-list item lambda that renders a 16dp square spacer, so it can be passed
 * straight as item content.
 */
package ui.sections

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import spacer.SpacerComponent

internal object BalanceSectionLambdas {
    val item: @Composable LazyItemScope.() -> Unit = {
        SpacerComponent(modifier = Modifier.size(16.dp))
    }
}
