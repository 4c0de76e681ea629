package dalnovia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Top bar of the fixed-internet moving screen: the localized title in the theme's h4 style and a
 * back arrow that calls [onBackClick], as the compiled screen draws it.
 */
@Composable
internal fun QuareTecMainComponent.State.Localization.mainTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    InitiumTopAppBar(
        title = { Text(text = topBarTitle, style = InitiumTheme.typography.h4) },
        modifier = modifier,
        navigationIcon = {
            InitiumIconButton(onClick = onBackClick) {
                Icon(
                    contentDescription = "Back",
                    painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
                )
            }
        },
    )
}
