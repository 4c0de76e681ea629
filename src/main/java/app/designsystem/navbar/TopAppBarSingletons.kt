package app.designsystem.navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.icons.Placeholder
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

/**
 * Shared, fixed composable lambdas for top app bar content; every caller gets the same instances,
 * so none of them holds per-call state.
 */
internal object TopAppBarSingletons {
    val emptyContent: @Composable RowScope.() -> Unit = {}

    val titleLambda: @Composable () -> Unit = {
        Text("Title")
    }

    val backIcon: @Composable () -> Unit = {
        Icon("Back", ArrowDefaultLeftOutlinedIcon)
    }

    val navigationIconLambda: @Composable () -> Unit = { InitiumIconButton({}, icon = backIcon) }

    val actionIcon: @Composable () -> Unit = { Icon("Action", Placeholder) }

    val actionsLambda: @Composable RowScope.() -> Unit = {
        run {
            InitiumIconButton({}, icon = actionIcon)
            InitiumStandardTextButton("Button", {})
        }
    }
}
