/*
 * Provides a composable dropdown menu whose popup follows expanded through a transition state. It
 * wraps the content in a scrollable menu body with the given container colour. Subclasses supply
 * createModifier, which turns the passed modifier into the one applied to that menu body.
 */
package app.ui2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.InitiumTheme

abstract class ExposedDropdownMenuHost {

    @Composable
    fun ExposedDropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier.Companion = Modifier,
        containerColor: Color = InitiumTheme.colors.backgroundColors.primary,
        scrollState: ScrollState = rememberScrollState(),
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Starts collapsed and is remembered across recompositions, so opening the menu moves it
        // from false to true instead of it starting out expanded.
        val expandedState = remember { MutableTransitionState(false) }
        expandedState.targetState = expanded
        // The popup stays composed while either the current or the target state is expanded,
        // so the collapse transition can finish before it is removed.
        if (expandedState.currentState || expandedState.targetState) {
            ExposedDropdownMenuContent(
                onDismissRequest = onDismissRequest
            ) {
                DropdownMenuContent(
                    expandedState = expandedState,
                    scrollState = scrollState,
                    containerColor = containerColor,
                    modifier = createModifier(modifier),
                    content = content
                )
            }
        }
    }

    /**
     * Called during each composition that shows the popup.
     */
    abstract fun createModifier(modifier: Modifier.Companion): Modifier
}
