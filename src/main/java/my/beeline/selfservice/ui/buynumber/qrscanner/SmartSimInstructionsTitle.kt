/*
 * Shows the smart SIM instructions title from the string resources, styled with the theme's h4
 * typography.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.R
import androidx.compose.ui.res.stringResource
import app.designsystem.text.Text

@Composable
internal fun SmartSimInstructionsTitle() {
    Text(text = stringResource(id = R.string.smart_sim_instructions_title), style = InitiumTheme.typography.h4)
}
