/*
 * Shows the component's state as one centered layout: an error view when the state carries an
 * error, and a spinner while loading is set. State is collected from the component's flow and
 * redrawn on each new value. The retry button in the error view calls the component's onRefresh.
 * Error lays out an image, a title, a description and a full-width button in a scrollable, padded
 * column on a fixed light background.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.velnotix.di.VelnoTixComponent

@Composable
fun VelnoTixContent(
    component: VelnoTixComponent,
    modifier: Modifier = Modifier
) {
    // Collection is tied to the lifecycle, so no new state values are read while the host is below
    // its active state.
    val state by component.state.collectAsStateWithLifecycle()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The error and loading checks are independent, so both can show at once, with the spinner
        // drawn above the error because it comes later in the Box.
        state.error?.let {
            Error(
                painter = painterResource(id = R.drawable.ic_dog),
                title = it.title,
                description = it.description,
                buttonText = stringResource(R.string.try_again_action),
                onButtonClick = { component.onRefresh() },
                modifier = Modifier.fillMaxSize()
            )
        }

        if (state.isLoading) {
            CircularProgressIndicator(
                color = InitiumTheme.colors.primaryAccentColor
            )
        }
    }
}

@Composable
fun Error(
    painter: Painter,
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain float turned into dp at each use, so the button gets the same 32 dp gap above and
    // below it.
    val offset = 32f

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(backgroundColor)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // Fixed 312 dp square, so on short screens the column is scrolled rather than shrunk; the
        // null description makes accessibility services skip the image.
        Image(
            modifier = Modifier
                .size(312.dp),
            painter = painter,
            contentDescription = null
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h4,
        )
        // Fixed 12 dp gap keeps the title and description together as one block.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            textAlign = TextAlign.Center,
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.height(offset.dp))
        InitiumStandardButton(
            text = buttonText,
            modifier = Modifier.fillMaxWidth(),
            onClick = onButtonClick,
            size = InitiumButtonDefaults.Size.Medium
        )
        Spacer(modifier = Modifier.height(offset.dp))
    }
}

/**
 * Renders only the error view inside the theme, with sample text and a click handler that does
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ErrorPreview() {
    InitiumTheme {
        Error(
            painter = painterResource(id = R.drawable.ic_dog),
            title = "Заголовок",
            description = "Здесь может быть длинное описание ошибки на несколько строк",
            buttonText = stringResource(R.string.try_again_action),
            onButtonClick = {}
        )
    }
}

/**
 * ARGB value with full alpha, so the error view is painted opaque over whatever lies beneath it.
 */
private val backgroundColor = Color(0xFFF8F8F8)
