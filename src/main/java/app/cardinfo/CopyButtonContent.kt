package app.cardinfo

import my.beeline.hub.R
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import designsystem.icon.Icon
import app.designsystem.theme.AppTheme
import simply.card.JalleVioContract.JalleVioLocale

/**
 * Draws a copy icon that copies the text to the clipboard when tapped.
 */
@Composable
fun CopyButtonContent(
        modifier: Modifier,
        context: Context,
        copyText: String,
        info: JalleVioLocale
) {
    // The icon is built on the given modifier.
    Icon(
            painter = painterResource(R.drawable.ic_copy),
            contentDescription = "copy",
            modifier = modifier
                    .clickable(
                            onClick = remember(context, copyText, info) {
                                // Remembered on context, text and locale, so a new click handler
                                // is built only when one of them changes.
                                ClipboardCopyAction(context, copyText, info)
                            }
                    ),
            tint = AppTheme.colors.label.primary
    )
}
