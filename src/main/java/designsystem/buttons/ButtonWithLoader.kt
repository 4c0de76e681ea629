/*
 * Draws a button surface clipped to the given shape and filled with a background color chosen by
 * the loading flag. The row content is centered inside it with the given content color and text
 * style.
 */
package designsystem.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import theme2.applyFill

@Composable
fun ButtonWithLoader(
    stateHolder: Shape,
    action: DefaultInitiumButtonColors,
    loading: Boolean,
    colorState: State<Color>,
    textStyle: TextStyle,
    modifier: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Clipping comes first, so whatever applyFill draws is cut to stateHolder's outline.
    Box(
        modifier = Modifier
            .clip(stateHolder)
            .applyFill(action.backgroundColor(loading).value),
        contentAlignment = Alignment.Center,
    ) {
        // colorState is read here, so a change to it recomposes only this content.
        CompositionLocalProvider(LocalContentColor provides colorState.value) {
            ProvideTextStyle(value = textStyle) {
                // Children read the LocalContentColor and text style provided above.
                ButtonContent(modifier = modifier, content = content)
            }
        }
    }

}
