/*
 * Lays out the success screen: an icon, a title and subtitle from the state, a numbered list of
 * step rows and a full-width button wired to the given click handler. Equal-weight spacers above
 * the icon and below the steps keep that block centered in the height above the button.
 */
package mnp.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun SuccessfulScreenContent(
    state: MessageComponent.State,
    onClick: () -> Unit,
    paddingValues: PaddingValues,
) {
    // The outer paddingValues apply first, then 16 dp inside them, so the two insets add up.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        // contentDescription is null, so accessibility services skip the icon.
        Image(painter = painterResource(R.drawable.ic_success), contentDescription = null)
        Spacer(Modifier.height(16.dp))

        Text(
            text = state.title,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(8.dp))

        Text(
            text = state.subTitle,
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(24.dp))
        // Steps are numbered from 1; only the final one is passed as done, so the dashed connector
        // ends there.
        state.steps.forEachIndexed { index, step ->
            StepItem(index = index + 1, text = step, isSuccess = index == state.steps.lastIndex)
            // Every step is followed by 8 dp, including the last, so that gap also sits before the
            // bottom weight spacer.
            Spacer(Modifier.height(8.dp))
        }

        Spacer(Modifier.weight(1f))
        // onClick is passed straight through, and this composable keeps no state of its own.
        InitiumStandardButton(
            text = state.buttonText,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
