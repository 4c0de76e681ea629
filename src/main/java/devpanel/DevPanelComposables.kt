/*
 * Holds ready-made composable lambdas for the developer panel's title bar, back icon, section
 * headers and a crash button. Because they are fields of an object, each lambda is created once
 * and reused by every caller.
 */
package devpanel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.text.Text
import designsystem.icon.Icon
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import ui.devpanel.DevPanelClickableItem
import ui.devpanel.DevPanelHeader

internal object DevPanelComposables {

    val settingsTitleLambda: @Composable () -> Unit = {
        Text(text = "Настройки разработчика")
    }

    /**
     * Draws a left arrow with a null content description, so accessibility services get no label
     * for it.
     */
    val mainContentLambda: @Composable () -> Unit = {
        Icon(
            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
            contentDescription = null,
        )
    }

    val environmentsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        DevPanelHeader(text="Среды")
    }

    val themesHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        DevPanelHeader(text="Темы")
    }

    val infoHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        DevPanelHeader(text="Информация")
    }

    /**
     * Unlike the other headers, this one sets its style to the theme's medium subtitle typography.
     */
    val sha256Lambda: @Composable LazyItemScope.() -> Unit = {
        DevPanelHeader(text="SHA256", style = InitiumTheme.typography.subtitle1Medium)
    }

    val toolsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        DevPanelHeader(text="Инструменты")
    }

    /**
     * The click handler is remembered per context and scope, so recomposition reuses it until
     * either of them changes. Each click launches crashAfterDelay in the composition's scope, so
     * the crash happens about a second later.
     */
    val crashButtonLambda: @Composable LazyItemScope.() -> Unit = {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Starts a coroutine that deliberately crashes the app after a short delay.
        val handler: () -> Unit = remember(context, scope) {
            {
                scope.launch { crashAfterDelay() }
            }
        }
        DevPanelClickableItem(
            title = "Крашнуть приложение",
            onClick = handler,
        )
    }
}
