/*
 * Supplies the call button's label as a row-scoped composable: one centred line of translated
 * text, upper-cased, in a fixed 80 by 120 dp box.
 */
package syritro.orders.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import localization.Translator
import java.util.Locale

class MiddleNameLambda(val localizer: Translator) : @Composable (RowScope) -> Unit {
    @Composable
    override  fun invoke( scope: RowScope) {

        Text(
            modifier = Modifier.size(80.dp, 120.dp),
            text = localizer.translate(  "syritro.order.ontheway.specialist.button.call").uppercase(Locale.ROOT),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
