/*
 * Wraps AddressScreen in a parameterless composable that fills the available width and uses
 * PreviewAddressComopnent as its address component.
 */
package my.beeline.hub.feature.torlanix.screen.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.torlanix.screen.address.component.PreviewAddressComopnent

internal val PreviewAddressLambda: @Composable () -> Unit = {
    AddressScreen(
        addressComponent = PreviewAddressComopnent(),
        modifier = Modifier.fillMaxWidth()
    )
}
