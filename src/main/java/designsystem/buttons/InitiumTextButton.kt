/*
 * Wraps InitiumButton with text-button defaults: ghost-accent colors, the medium theme shape, the
 * subtitle2Medium text style and TE padding, so callers usually pass only onClick and content.
 * Every parameter can still be overridden. The default interaction source is created inside
 * remember, so it survives recomposition unless the caller supplies its own.
 */
package designsystem.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.util.StateUtils
import my.beeline.hub.designsystem.foundation.InitiumTheme
import B1.M_2
import s0.f_2
import l0.f0_2
import j0.j

/**
 * A ghost style button that places a content.
 */
@Composable
fun InitiumTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: j = remember { StateUtils.createHolder() },
    elevation: ActionClickWrapper? = null,
    shape: f_2 = InitiumTheme.shapes.medium,
    colors: DefaultInitiumButtonColors =
        InitiumButtonDefaults.Colors.ghostAccent(),
    textStyle: M_2 = InitiumTheme.typography.subtitle2Medium,
    contentPadding: f0_2 =
        InitiumButtonDefaults.ButtonPadding.padding(InitiumButtonDefaults.ButtonPadding.TE),
    content: @Composable () -> Unit
) {
    // Every argument is forwarded unchanged except isReady, which is fixed to null so callers of
    // this wrapper cannot set it; onClick is passed as action.
    InitiumButton(
        action = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        enabled = enabled,
        isReady = null,
        content = content,
        textStyle = textStyle,
        interactionSource = interactionSource,
        elevation = elevation,
        contentPadding = contentPadding
    )
}
