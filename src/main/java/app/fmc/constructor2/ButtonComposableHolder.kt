/*
 * Shared composable lambda for a row-scoped button's icon slot, drawing an image from a drawable
 * resource id with an empty content description.
 */
package app.fmc.constructor2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object ButtonComposableHolder {
    // Icon content of the `InitiumButton` in `MobileConnectionComponent`.
    val buttonIconLambda: @Composable RowScope.() -> Unit =
        {
            Image(
                painter = painterResource(id = 2131232118),
                contentDescription = "",
            )
        }
}
