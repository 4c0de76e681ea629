/*
 * Wraps CreditLayout, given testCreditItem and an empty callback, in a stored composable lambda.
 */
package my.beeline.hub.ui.showcase.feature.credit.ui

import androidx.compose.runtime.Composable

internal object CreditLayoutPreview {

    val instance: @Composable () -> Unit = {
        CreditLayout(
            testCreditItem,
            {},
        )
    }

}
