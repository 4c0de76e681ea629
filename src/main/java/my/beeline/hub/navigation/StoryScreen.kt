/*
 * Story navigation target that passes three optional ids to StoriesFacade.getIntent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.dynamic_feature.StoriesFacade

@StabilityInferred(parameters = 1)
class StoryScreen(
    val storyCategoryId: String? = null,
    val storyId: String? = null,
    val storyCategoryType: String? = null,
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        // Arguments go as category id, category type, then story id, which differs from the
        // constructor order; keep these positions when editing.
        return StoriesFacade.getIntent(
            storyCategoryId,
            storyCategoryType,
            storyId
        )
    }
}
