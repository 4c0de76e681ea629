/*
 * Builds the top app bar for the data entry screen. The title slot holds a row with the localized
 * heading, which takes the width left over, and a close button that calls
 * showExitBottomSheetClicked. The navigation slot holds a back arrow that calls onBackPressed.
 * Both callbacks are passed straight through as onClick handlers.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import components.AwesomeAppBar

import my.beeline.hub.localization.LocalizationManager

import theme.LocalAppTypography
import theme.toTextStyle

private class UserDataRegisterScaffold(
    val localizationManager: LocalizationManager,
    val showExitBottomSheetClicked: () -> Unit,
    val onBackPressed: () -> Unit
) {
    @Composable
    operator fun invoke() {
        AwesomeAppBar(
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Typography is read from the composition local, so the title follows the
                    // theme provided above this composable.
                    val typography = LocalAppTypography.current
                    // The heading is looked up by the key data_entry on each composition, and
                    // weight with fill set to true makes it take all the space the close button
                    // leaves.
                    Text(
                        text = localizationManager.getString("data_entry"),
                        modifier = Modifier
                            .weight(1f, true)
                            .padding(16.dp),
                        style = typography.title.toTextStyle()
                    )
                    IconButton(
                        onClick = showExitBottomSheetClicked
                    ) {
                        // Both icons pass a null contentDescription, so accessibility services get
                        // no label for these buttons.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackPressed
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )
    }
}
