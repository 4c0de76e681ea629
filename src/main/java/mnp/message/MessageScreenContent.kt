/*
 * Renders the message screen from a component's state. A success state hands off to
 * SuccessfulScreenContent. Otherwise it shows an icon chosen by the screen's icon key, a centered
 * title and message, and one full-width button per action. A missing screen falls back to the
 * error icon, empty texts and no buttons.
 */
package mnp.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme2.BrushStyle
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun MessageScreenContent(
    component: MessageComponentImpl,
    uiState: State<MessageComponent.State>,
    paddingValues: PaddingValues,
) {
    val state by uiState

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.isSuccess) {
            // onFinishClicked is passed as a method reference, so the success screen's button
            // calls it directly.
            SuccessfulScreenContent(state, component::onFinishClicked, paddingValues)
        } else {
            // With the 1f spacer below, free height splits 0.3 : 1, so about 23% sits above the
            // icon and 77% between the message and the buttons.
            Spacer(Modifier.weight(0.3f))

            // Any key other than the two listed, including a null screen or icon, shows the error
            // image.
            when (state.messageScreen?.icon) {
                "in_progress" -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(200.dp),
                        color = BrushStyle.SolidBrush(InitiumTheme.colors.textColors.primary.value.toLong()),
                    )
                }

                "successful" -> {
                    Image(painter = painterResource(R.drawable.ic_success), contentDescription = null)
                }

                else -> {
                    Image(painter = painterResource(R.drawable.ic_error), contentDescription = null)
                }
            }

            Text(
                text = state.messageScreen?.title ?: "",
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            // Only the success branch receives paddingValues; this branch uses just the column's
            // 16 dp padding.
            Spacer(Modifier.height(8.dp))

            Text(
                text = state.messageScreen?.message ?: "",
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )

            Spacer(Modifier.weight(1f))

            // A null action list draws no buttons, and a null action name gives an empty label.
            state.messageScreen?.actions?.forEach { button ->
                InitiumStandardButton(
                    text = button.name ?: "",
                    onClick = { ActionClickLambda(component, 0, button).invoke() },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
