/*
 * Holds sample top-bar content as lambdas stored once in an internal object: a fixed title text, a
 * back-arrow icon button, and a pair of actions made of a placeholder icon button and a text
 * button.
 */
package app.designsystem.navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.icons.Placeholder
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

internal object TopAppBarSingletons {
    val emptyContent: @Composable RowScope.() -> Unit = {}

    val titleLambda: @Composable () -> Unit = {
        Text("Title")
    }

    /**
     * The arrow painter is obtained by handing currentComposer to the icon getter, so it is looked
     * up each time this lambda composes.
     */
    val backIcon: @Composable () -> Unit = {
        Icon("Back", painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0))
    }

    val navigationIconLambda: @Composable () -> Unit = { InitiumIconButton({}, content = backIcon) }

    val actionIcon: @Composable () -> Unit = { Icon("Action", painter = Placeholder) }

    val actionsLambda: @Composable RowScope.() -> Unit = {
        run {
            InitiumIconButton({}, content = actionIcon)
            InitiumStandardTextButton("Button", {})
        }
    }
}
