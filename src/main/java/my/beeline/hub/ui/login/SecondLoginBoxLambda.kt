/*
 * Same layout as LoginBoxLambda, except that its content is SecondStartScreenItemBoxLambda.
 */
package my.beeline.hub.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * With propagateMinConstraints false, the item can measure smaller than any minimum size the
 * parent sets, instead of being stretched to it.
 */
internal val SecondLoginBoxLambda: @Composable() () -> Unit = {
    BoxWithConstraints(
        modifier = Modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        propagateMinConstraints = false,
        content = SecondStartScreenItemBoxLambda
    )
}
