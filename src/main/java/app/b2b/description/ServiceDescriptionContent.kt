package app.b2b.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import scaffold.Scaffold
import valvono.di.DefaultB2BServiceDescriptionComponent

/**
 * The service description screen: a top bar with the service name and a back arrow over the
 * screen's body, as the compiled lambdas of this screen (`DescriptionContentLambda`,
 * `DescriptionButtonLambda`, `DescriptionTextLambda`, `ScreenContentLambda` kind 4) lay it out.
 */
@Composable
fun ServiceDescriptionContent(
    view: DefaultB2BServiceDescriptionComponent,
    modifier: Modifier = Modifier,
) {
    val state = view.events.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                // A null app bar text gives an empty title.
                title = { Text(state.value.appBarText ?: "") },
                navigationIcon = {
                    InitiumIconButton(onClick = view::onDismiss) {
                        Icon(
                            contentDescription = "Back",
                            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
                        )
                    }
                }
            )
        },
        content = { paddingValues ->
            ServiceDescriptionBody(
                viewModel = view,
                state = state,
                paddingValues = paddingValues,
            )
        }
    )
}
