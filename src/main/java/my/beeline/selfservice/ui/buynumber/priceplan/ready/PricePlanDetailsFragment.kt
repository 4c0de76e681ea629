package my.beeline.selfservice.ui.buynumber.priceplan.ready

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.progressindicator.CircularProgressIndicator

/**
 * Packed ARGB value; the high byte FF makes the colour fully opaque.
 */
internal val buttonColor = Color(0xFF231F20)

private val progressContent: @Composable () -> Unit = { CircularProgressIndicator() }
