/*
 * Places the recharge-method panel from RechargeMethodBoxLambda inside a 500dp-tall box filled
 * with the theme's default border color.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object RechargeMethodBackgroundLambda {
    /**
     * A 300dp-tall child aligned to BottomCenter sits at the bottom and leaves 200dp of colored
     * background above it. The content must be a lambda with a BoxWithConstraintsScope receiver.
     */
    val instance: @Composable () -> Unit = {
        BoxWithConstraints(
            modifier = Modifier
                .background(InitiumTheme.colors.borderColors.default)
                .height(500.dp),
            contentAlignment = Alignment.BottomCenter,
            content = RechargeMethodBoxLambda.instance,
        )
    }
}
