/*
 * Opens a nullable URI through a plain ACTION_VIEW intent, leaving the choice of handling app to
 * the system; the context is unused.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ViewScreen(private val page: Uri?) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, page)
    }
}
