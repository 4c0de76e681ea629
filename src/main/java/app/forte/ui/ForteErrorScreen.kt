package app.forte.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The card screen's error: the message (a general one when the error has none) over the retry and
 * close buttons. An error with a code is the service's own answer, which a retry would only repeat,
 * so it offers closing alone.
 */
@Composable
fun ForteErrorScreen(
    onRetry: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    errorMessage: String?,
    isErrorWithCode: Boolean,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = errorMessage ?: stringResource(R.string.unknown_error),
            modifier = Modifier.padding(top = 130.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
            textAlign = TextAlign.Center,
        )
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!isErrorWithCode) {
                InitiumStandardButton(text = stringResource(R.string.retry), onClick = onRetry, modifier = Modifier.fillMaxWidth())
            }
            InitiumStandardButton(text = stringResource(R.string.close), onClick = onClose, modifier = Modifier.fillMaxWidth())
        }
    }
}
