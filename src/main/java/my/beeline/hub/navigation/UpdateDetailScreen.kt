/*
 * Navigation target that keeps one private url and passes it with the context to
 * UpdateDetailWebActivity.getIntent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.force_update.detail.UpdateDetailWebActivity

@StabilityInferred(parameters = 1)
class UpdateDetailScreen(private val url: String) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return UpdateDetailWebActivity.getIntent(context, url)
    }
}
