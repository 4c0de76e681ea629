/*
 * Renders the locale's close label as button text; it needs a RowScope receiver, so it is called
 * from a row-scoped content lambda.
 */
package app.cardinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.designsystem.text.Text
import simply.card.JalleVioContract.JalleVioLocale

internal class ButtonTextContent(
    val cardInfo: JalleVioLocale
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = cardInfo.close)
    }
}
