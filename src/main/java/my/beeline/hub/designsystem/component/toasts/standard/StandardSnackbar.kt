package my.beeline.hub.designsystem.component.toasts.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.component.toasts.InitiumSnackbar
import my.beeline.hub.designsystem.component.toasts.InitiumSnackbarAction
import my.beeline.hub.designsystem.component.toasts.InitiumSnackbarDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.Stub

/**
 * Стандартный снэкбар, поддерживает только однострочный тайтл и многострочный лонгид.
 * Другие слоты не предусмотрены, если нужны - используйте дефолтный снэкбар [InitiumSnackbar]
 *
 * @param title Значение однострочного тайтла уведомления. В коде **не** обрабатывается ни одно условие
 * для добавления переносов или тегов обрезки однострочного текста, все решения в дизайне.
 * @param text Значение многострочного лонгрида уведомления. В коде **не** обрабатывается ни одно условие
 * для добавления переносов или тегов обрезки многострочного текста, все решения в дизайне.
 * @param action Слот действия снэкбара. Компонент, расположенный с правой стороны уведомления.
 * @param icon Слот иконки уведомления. Компонент, расположенный с левой стороны уведомления.
 */
@Composable
public fun InitiumStandardSnackbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    action: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
) {
    // The action goes to the outer snackbar, not into this row, so its placement follows
    // InitiumSnackbar.
    InitiumSnackbar(
        modifier = modifier,
        action = action
    ) {
        // Centering vertically keeps the icon aligned with a one-line title and a multi-line text
        // alike.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(InitiumSnackbarDefaults.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null icon emits nothing, and spacedBy only adds gaps between emitted children, so
            // the text starts flush left.
            icon?.invoke()
            // Weight 1f gives the column all width left after the icon, so the action slot stays
            // at the right edge and long text wraps instead of pushing it out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = InitiumSnackbarDefaults.verticalPadding),
                verticalArrangement = Arrangement.Center,
            ) {
                // Title and text are each optional. If both are null, the column still keeps its
                // vertical padding, so the snackbar shows an empty padded row.
                title?.let {
                    Text(
                        text = it,
                        color = InitiumTheme.colors.textColors.onInverse,
                        style = InitiumTheme.typography.body2Medium,
                    )
                }
                text?.let {
                    Text(
                        text = it,
                        color = InitiumTheme.colors.textColors.onInverse,
                        style = InitiumTheme.typography.caption,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
public fun StandardInitiumSnackbarPreview() {
    // The colors and typography used above are read from InitiumTheme, so the preview must be
    // wrapped in it.
    InitiumTheme {
        InitiumStandardSnackbar(
            title = "Title",
            text = "Описание уведомления должно быть ёмким в одну-две строки",
            action = { InitiumSnackbarAction(text = "Action", onClick = {}) },
            icon = { Icon(imageVector = InitiumIcons.Stub, contentDescription = null) },
        )
    }
}
