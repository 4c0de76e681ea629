/*
 * Holds a composable that fills all available space with an empty Box, which
 * ModalBottomSheetLambda uses as the content behind its sheet.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object EmptyBoxLambda {

    val Instance: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize())
    }
}
