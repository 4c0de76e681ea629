/*
 * Hosts the games screen, registering the games key in this activity's event registry on create,
 * setting the toolbar title and showing the games fragment, then removing that registration on
 * destroy.
 */
package my.beeline.hub.games.ui

import android.os.Bundle
import eventbus.core.registry.scope.EventRegistry
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import shared.hub.app.games.di.GamesDependencies
import shared.hub.app.games.di.GamesModule
import shared.hub.app.games.ui.GamesFragment

class GamesActivity : BaseFragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the lazily created games configuration to initialise.
        val gamesConfig = GamesDependencies.config.value
        val registry = EventRegistry.forActivity(this)
        registry.register(GamesModule.gamesKey.key(), GamesModule.gamesKey)
        setToolbarTitle(localizer["android.games.show_case_title"])
        // After recreation the saved state is non-null, so the fragment is not shown a second
        // time.
        if (savedInstanceState == null) {
            showFragment(GamesFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key registered in onCreate.
        EventRegistry.forActivity(this).unregister(GamesModule.gamesKey.key())
    }
}
