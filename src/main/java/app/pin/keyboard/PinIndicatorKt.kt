/*
 * Draws a centered row of circular dots, one for each of state.length digits. The first
 * state.filled dots use the filled color and the rest use the normal color. The default colors are
 * read from AppTheme during composition.
 */
package app.pin.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.clip

/**
 * PIN入力済み桁数インジケータ。
 *
 * @param state 入力状態
 * @param modifier Modifier
 * @param indicatorSize 各インジケータの直径
 * @param indicatorSpacing インジケータ間の間隔
 * @param colors 色設定
 */
@Composable
fun PinIndicator(
    state: PinIndicatorState,
    modifier: Modifier = Modifier,
    indicatorSize: Dp = PinButtonDimensions.buttonSpacing,
    indicatorSpacing: Dp = PinButtonDimensions.buttonSize,
    colors: PinIndicatorColors = PinIndicatorColors(
        normalColor = AppTheme.colors.actions.neutral.defaultColor,
        filledColor = AppTheme.colors.label.primary
    )
) {
    // The outer Box centers the row within whatever size the caller's modifier gives.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With length 4 and filled 2, dots 0 and 1 are filled and dots 2 and 3 are normal. A
            // length of 0 draws nothing. A filled value at or above length fills every dot.
            for (i in 0 until state.length) {
                Box(
                    modifier = Modifier
                        .size(indicatorSize)
                        .clip(CircleShape)
                        .background(
                            if (i < state.filled) colors.filledColor else colors.normalColor
                        )
                )
            }
        }
    }
}
