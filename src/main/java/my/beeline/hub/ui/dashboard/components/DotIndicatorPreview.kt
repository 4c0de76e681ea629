/*
 * Previews the dot indicator beneath a placeholder card, stacking both in a column 8dp apart with
 * the children centred horizontally.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun DotIndicatorPreview() = Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .fillMaxWidth()
                .background(InitiumTheme.colors.backgroundColors.secondary)
                .height(80.dp)
        )

        // Sets five dots with an 8dp size and a 24dp selected size, and an empty Modifier, so the
        // column's centred alignment decides where the dots sit.
        DotIndicator(
            count = 5,
            modifier = Modifier,
            dotSize = 8.dp,
            selectedDotSize = 24.dp
        )
    }
