package my.beeline.selfservice.ui.buynumber.priceplan.ready

import androidx.compose.runtime.Composable
import colors.colored
import app.designsystem.progressindicator.CircularProgressIndicator

/**
 * Packed ARGB value; the high byte FF makes the colour fully opaque.
 */
private val buttonColor = 0xFF231F20.colored()

private val progressContent: @Composable () -> Unit = { CircularProgressIndicator() }
