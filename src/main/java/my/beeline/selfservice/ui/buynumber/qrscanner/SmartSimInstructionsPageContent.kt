/*
 * Renders SmartSimInstructionsPage with three fixed literal strings and two empty callbacks.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import androidx.compose.runtime.Composable

@Composable
internal fun SmartSimInstructionsPageContent() = SmartSimInstructionsPage(
    "underImageText",
    "textAboveImage",
    "scanQrText",
    {},
    {},
)
