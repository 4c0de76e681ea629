/*
 * Click handler that puts the given text on the system clipboard as plain text, then shows a short
 * toast with the locale's copied message.
 */
package app.cardinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import simply.card.JalleVioContract.JalleVioLocale

internal class ClipboardCopyAction(
    val context: Context,
    val text: String,
    val cardInfo: JalleVioLocale
) : () -> Unit {
    override fun invoke() {
        // The cast to ClipboardManager throws if getSystemService returns null.
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("expiration", text)
        clipboardManager.setPrimaryClip(clip)
        Toast.makeText(
            context,
            cardInfo.copiedToClipboard,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
