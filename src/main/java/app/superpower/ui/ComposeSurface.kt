/*
 * Draws a skeleton placeholder for the super power screen while its content loads. Every block is
 * a Box with the shimmer modifier at a fixed height. superPowerShimmerContent stacks a header, one
 * tall block and four list sections in a vertically scrolling column. Each list section is a short
 * title bar above a horizontal row of three shimmer cards.
 */
package app.superpower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.LazyListScope
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ui.ShimmerItemBox
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
fun shimmerHeader() {
    // The logo sits at the left. The two bars of 30dp and 40dp fill the space to its right.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        shimmerLogo()
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(Modifier.fillMaxWidth().height(30.dp).shimmer())
            Box(Modifier.fillMaxWidth().height(40.dp).shimmer())
        }
    }
}

@Composable
fun shimmerListSection() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        shimmerSquareSection(30.dp)
        // The content lambda is remembered so that LazyRow receives the same instance on every
        // recomposition. It emits three items, each drawn by ShimmerItemBox.instance.
        val content: LazyListScope.() -> Unit = remember { { items(3, itemContent = ShimmerItemBox.instance) } }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

@Composable
fun shimmerLogo() {
    // Clipping comes before size and shimmer, so the shimmer effect is drawn inside the theme's
    // medium shape.
    Box(Modifier.clip(InitiumTheme.shapes.medium).size(90.dp).shimmer())
}

@Composable
fun shimmerSquareSection(height: Dp = 80.dp) {
    Box(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(height)
            .shimmer()
    )
}

@Composable
fun superPowerShimmerContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The spacers add to the column's 16dp spacing, giving extra space at the top and 40dp
        // plus spacing at the bottom.
        Spacer(Modifier.height(16.dp))
        shimmerHeader()
        shimmerSquareSection()
        shimmerListSection()
        shimmerListSection()
        shimmerListSection()
        shimmerListSection()
        Spacer(Modifier.height(40.dp))
    }
}
