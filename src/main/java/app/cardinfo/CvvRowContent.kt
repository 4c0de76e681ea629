/*
 * Holds the CVV value, its state and the callbacks, and passes them to CvvIcon, so a row content
 * lambda can call it with only a modifier.
 */
package app.cardinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import simply.card.JalleVioContract.CvvState

internal class CvvRowContent(
    val cvvValue: String,
    val cvvState: CvvState,
    val onGetCvv: (String) -> Unit,
    val onHideCvv: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // The incoming modifier is forwarded to CvvIcon.
        CvvIcon(
            cvv = cvvValue,
            cvvState = cvvState,
            getCVV = onGetCvv,
            hideCVV = onHideCvv,
            modifier = modifier
        )
    }
}
