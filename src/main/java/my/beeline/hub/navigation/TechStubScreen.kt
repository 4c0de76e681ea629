/*
 * Parameterless navigation target whose intent comes from TechStubActivity.getIntent using only
 * the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.stub.TechStubActivity

@StabilityInferred(parameters = 1)
class TechStubScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return TechStubActivity.getIntent(context)
    }
}
