/*
 * A full-width primary button labelled with the add_account string resource. It holds no state and
 * calls onClick when pressed.
 */
package accountdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme

class AddMultiAccountButton(val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        // The clip comes after both paddings, so the medium rounded shape cuts the inner area and
        // the 16dp margins on every side stay outside it.
        InitiumButton(
            onClick = onClick,
            colors = InitiumButtonDefaults.Colors.primary(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 16.dp)
                .clip(InitiumTheme.shapes.medium),
            content = {
                Text(text = stringResource(R.string.add_account))
            },
        )
    }
}
