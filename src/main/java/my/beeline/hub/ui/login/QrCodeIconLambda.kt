/*
 * Composable lambda for a rounded QR code icon; accessibility services announce its content
 * description.
 */
package my.beeline.hub.ui.login

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QrCode2
import androidx.compose.runtime.Composable

internal val QrCodeIconLambda: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Rounded.QrCode2, contentDescription = "QR activation button")
}
