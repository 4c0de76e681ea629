package navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.FavoriteTopActions
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import my.beeline.hub.ui.showcase.feature.elroVex.ui.settings.SettingsServicesActivity
import navigation4.Screen

/**
 * Opens the favourites settings with the current top actions, which the activity reads back from
 * its "ARGS" extra as FavoriteTopActions.
 */
class FavoriteSettingsScreen(private val topActions: List<TopAction>) : Screen {
    override fun createIntent(context: Context): Intent =
        Intent(context, SettingsServicesActivity::class.java)
            .putExtra("ARGS", FavoriteTopActions(ArrayList(topActions)))
}
