package app.designsystem.navbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon

/**
 * The top bar's back button: an icon button with the left arrow that runs [onClick]
 * (the form `identification2.ContentScaffold`/`BackButtonContent` compile to).
 */
@Composable
fun BackButton(onClick: () -> Unit) {
    InitiumIconButton(onClick = onClick) {
        Icon(
            contentDescription = "Back",
            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
        )
    }
}
