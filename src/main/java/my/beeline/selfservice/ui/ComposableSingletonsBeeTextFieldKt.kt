/*
 * Holds the preview's content as one stored composable lambda: a full-width field with all
 * defaults, inset 16.dp at the sides and 24.dp at the top.
 */
package my.beeline.selfservice.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBeeTextFieldKt {
    /**
     * A var, so anything in the module can swap the preview content.
     */
    var lambda_1: @Composable () -> Unit = {
        BeeTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                )
        )
    }
}
