/*
 * Shares plain text through a system chooser titled chooserTitle; the text goes in as EXTRA_TEXT
 * of an ACTION_SEND intent.
 */
package navigation4

import android.content.Context
import android.content.Intent

class ShareEvent(
    val text: String,
    val chooserTitle: String,
) : Screen {
    override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }.let { intent -> Intent.createChooser(intent, chooserTitle) }

    override fun getScreenName() = javaClass.name
}
