/*
 * Stacks a calls block and an international calls block in a padded column, giving each a null
 * list and a click handler that does nothing.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
@Suppress("FunctionName")
fun CallsBlockComponentLambda() {
    // Top arrangement places the two blocks one after another from the column's top edge.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        CallsBlockComponent(
            title = "Звонки",
            list = null,
            onCallsDescriptionClick = {},
        )

        CallsInternationalBlock(
            list = null,
            onCallsDescriptionClick = {},
        )
    }
}
