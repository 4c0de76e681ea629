/*
 * Opens the URI through an implicit ACTION_VIEW intent; it has no fragment.
 */
package navigation4

import android.content.Context
import android.content.Intent
import android.net.Uri

class ViewUriScreen(
    val uri: Uri,
) : Screen {
    override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, uri)

    override fun getScreenName() = javaClass.name
}
