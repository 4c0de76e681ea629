/*
 * A Compose copy icon, tinted with the app's primary label colour. On click it runs
 * ClipboardCopyAction, which copies the given text to the clipboard and shows a confirmation
 * toast. The caller invokes the instance with the modifier its row hands in.
 */
package app.cardinfo

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.LocalAppColors
import designsystem.icon.Icon
import simply.card.JalleVioContract.JalleVioLocale

internal class CopyIconButtonContent(
    val context: Context,
    val text: String,
    val cardInfo: JalleVioLocale
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // The icon is built on the incoming modifier.
        Icon(
            modifier = modifier.clickable(
                onClick = remember(context, text, cardInfo) {
                    // The action is remembered with context, text and cardInfo as keys, so the
                    // same instance is reused until one of them changes.
                    ClipboardCopyAction(
                        context = context,
                        text = text,
                        cardInfo = cardInfo
                    )
                }
            ),
            tint = LocalAppColors.current.label.primary,
            painter = painterResource(id = tech.simplycards.designsystem.R.drawable.ic_copy_underline_icon),
            contentDescription = "copy"
        )
    }
}
