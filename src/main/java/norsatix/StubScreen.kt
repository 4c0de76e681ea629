/*
 * Draws a placeholder screen: a scaffold whose top bar is a shadowed header with a close icon,
 * over a diagonal blue gradient holding a centred column of picture, title and description.
 * StubScreen collects the component's state as Compose state and hands its title and description
 * arguments to DbssStubContent inside the scaffold's content slot. StubBottomBar is a standalone
 * full-width secondary button that callers can place themselves; StubScreen does not include it.
 */
package norsatix

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.header.Header
import app.designsystem.header.HeaderModel
import scaffold.Scaffold
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Opaque ARGB stops for the background gradient; with default offsets the linear gradient runs
 * from the top-left corner (primary) to the bottom-right (secondary).
 */
private val primaryColor: Color = Color(0xFF2168ED)
private val secondaryColor: Color = Color(0xFF89B2FF)

@Composable
fun DbssStubContent(title: String?, description: String?) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top padding sits inside the fixed 254 dp width, so it only pushes the picture down;
        // a null description marks it decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.img_stub),
            contentDescription = null,
            modifier = Modifier
                .width(254.dp)
                .padding(top = 84.dp)
        )

        // Title and description share 24 dp side margins; their facing paddings add up, so the gap
        // between them is 8 + 8 = 16 dp.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp),
            color = AppTheme.colors.content.label.color,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
            color = AppTheme.colors.content.label.color,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun StubBottomBar(
    buttonTitle : String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so full width and the 16 dp inset are always added after
    // whatever the caller supplied.
    InitiumStandardButton(
        text = buttonTitle,
        onClick = onButtonClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        size = InitiumButtonDefaults.Size.Large,
        colors = InitiumButtonDefaults.Colors.secondary()
    )
}

@Composable
fun StubScreen(
    component: StubComponent,
    title: String?,
    description: String?,
    modifier : Modifier = Modifier
) {
    // The no-argument collectAsState reads a StateFlow, so the screen recomposes whenever the
    // component's state emits a new value.
    val state by component.state.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = {
            Header(
                modifier = Modifier.shadow(AppTheme.shadows.shadow3),
                headerModel = HeaderModel(
                    title = stringResource(R.string.title_screen),
                    leftAction = HeaderModel.Action(
                        icon = HeaderModel.Icon.Close,
                        actionCallback = {}
                    )
                )
            )
        },
        content = { paddingValue ->
            Box(modifier = Modifier.fillMaxSize()
                .background(Brush.linearGradient(listOf(primaryColor, secondaryColor)))
                .padding(paddingValue),
                contentAlignment = Alignment.TopStart
            ) {
                // The gradient is applied before the scaffold padding, so it also paints behind
                // the top bar, while this content is inset below it.
                DbssStubContent(title, description)
            }
        },
    )
}
