/*
 * Supplies one of two composable RowScope slot bodies, chosen by kind: a retry icon button or a
 * text label.
 */
package app.header.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.designsystem.text.Text
import designsystem.buttons.InitiumIconButton
import my.beeline.selfservice.entity.Dictionary

private class ContentSlotLambda(
    private val kind: Int,
    private val payload: Any,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                val navigator = payload as OnboardingNavigator
                // Keying remember on navigator keeps the same bound function reference across
                // recompositions, so the button gets a stable onClick until the navigator itself
                // changes.
                val onClick = remember(navigator) { navigator::retry }
                InitiumIconButton(onClick = onClick, content = RetryButtonContent)
            }
            else -> {
                val dict = payload as Dictionary
                Text(text = dict.value)
            }
        }
    }
}
