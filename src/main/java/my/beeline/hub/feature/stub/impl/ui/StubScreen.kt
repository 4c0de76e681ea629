/*
 * Shows a full-screen placeholder: a flag image with a centred title and message over a blue
 * vertical gradient, plus a close button pinned at the bottom. StubScreen collects the component's
 * state and uses only its closeButton text, as the button label. Title and message come in as
 * parameters, not from that state. The button click goes straight to
 * component.onCloseButtonClicked. The content and the bottom bar are separate composables, so the
 * preview can render the content alone.
 */
package my.beeline.hub.feature.stub.impl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.stub.impl.R

/**
 * The gradient runs from this darker blue at the top to the lighter blue at the bottom.
 */
private val gradientStartColor = Color(0xFF2168ED)
private val gradientEndColor = Color(0xFF89B2FF)

@Composable
fun StubScreen(
    component: StubComponent,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so the button label updates only while the screen is at
    // least started.
    val state by component.state.collectAsStateWithLifecycle()

    // Background comes before padding in the modifier chain. The gradient therefore fills the
    // whole content slot, while the content itself is inset so it clears the bottom bar.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            StubBottomBar(
                buttonTitle = state.closeButton,
                onButtonClick = component::onCloseButtonClicked,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(gradientStartColor, gradientEndColor),
                        ),
                    )
                    .padding(paddingValues = paddingValues),
            ) {
                DbssStubContent(
                    title = title,
                    message = message,
                )
            }
        },
    )
}

/**
 * The button background uses the same theme on-color as the text over the gradient. The 16dp
 * padding sits outside the full-width button on every side.
 */
@Composable
fun StubBottomBar(buttonTitle: String, onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    InitiumStandardButton(
        text = buttonTitle,
        onClick = onButtonClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        size = InitiumButtonDefaults.Size.Medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = InitiumTheme.colors.textColors.onColor,
        ),
    )
}

@Composable
private fun DbssStubContent(title: String, message: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied after size, so it is taken out of the 254dp box. The image is drawn
        // in a 254 by 170dp area (254 − 84).
        Image(
            painter = painterResource(id = R.drawable.ic_stub_flag),
            contentDescription = null,
            modifier = Modifier
                .size(254.dp)
                .padding(top = 84.dp),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp),
            text = title,
            textAlign = TextAlign.Center,
            color = InitiumTheme.colors.textColors.onColor,
            style = InitiumTheme.typography.h3,
        )
        // The title's 8dp bottom padding plus this 8dp top padding leave a 16dp gap between the
        // two texts.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
            text = message,
            textAlign = TextAlign.Center,
            color = InitiumTheme.colors.textColors.onColor,
            style = InitiumTheme.typography.subtitle1,
        )
    }
}

@Preview
@Composable
private fun StubScreenPreview() {
    // Without the Scaffold or the gradient, the preview shows the on-color text on the default
    // preview background.
    DbssStubContent(
        title = "Сейчас приложение недоступно",
        message = "Проводим технические работы. Постараемся завершить до ХХ:00. Пожалуйста, немного терпения!",
    )
}
