package syritro.orders.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import localization.Translator
import java.util.Locale

class MiddleNameLambda(val localizer: Translator) : Function3<RowScope, Composer, Int, Unit> {
    override  fun invoke( scope: RowScope, composer: Composer, changed: Int) {

        // Skips the button label when the composer reports unchanged inputs and skipping is
        // allowed.
        if (((changed and 0x11) == 0x10 && composer.skipping)) {
             composer.skipToGroupEnd()
            return
        }
        Text(
            modifier = Modifier.size(80.dp, 120.dp),
            text = localizer.translate(  "syritro.order.ontheway.specialist.button.call").uppercase(Locale.ROOT),
            textAlign = TextAlign.Center,
            maxLines = 1,
            composer = composer,
            changed = 48,
            changed1 = 3072
        )
    }
}
