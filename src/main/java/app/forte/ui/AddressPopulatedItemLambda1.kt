package app.forte.ui

import my.beeline.hub.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Реализация кнопки для [AddressPopulatedItem].
 */
object AddressPopulatedItemLambda1 :
    Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // Fixed label; the text is redrawn unless nothing changed and the composer allows
        // skipping.
        if (changedFlags and 0b10001 != 0b10000 || !composer.skipping) {
            Text(
                text = StringResources.get(id = R.string.traffic_button_label, composer = composer),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
