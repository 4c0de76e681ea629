/*
 * Hosts one free game by the id passed in the launching intent, keeping the Events modules loaded
 * from creation until destroy. On first creation it shows the game web view in the container and
 * stacks the info screen over it.
 */
package my.beeline.hub.games.free_game_webview.ui

import android.os.Bundle
import androidx.fragment.app.commit
import my.beeline.hub.ui.common.base.BaseActivity
import app.hub.client.games.freegame.di.Events
import app.hub.client.games.freegame.di.FreeGameWebViewHelper
import app.hub.client.games.freegame.ui.GameWebViewFragment
import app.hub.client.games.freegame.ui.info.GameInfoFragment
import kz.brivarix.odp.free_game_webview.R
import lib.modules.android.ext.moduleRegistry

class WebViewFreeGameActivity : BaseActivity() {

    lateinit var id: String

    /**
     * Finishing directly skips the back stack, so a back press closes the game even while the info
     * fragment is still shown.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the feature's one-time lazy setup.
        FreeGameWebViewHelper.component.value

        moduleRegistry(this).load(Events.all(), Events)

        id = intent.getStringExtra("GAME_ID") ?: ""
        setContentView(R.layout.web_view_free_game_activity)

        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would duplicate them.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, GameWebViewFragment.newInstance(id))
            }
            // A separate commit puts only the info fragment's add on the back stack; the web view
            // replacement is not recorded there.
            supportFragmentManager.commit {
                addToBackStack(null)
                add(R.id.container, GameInfoFragment.newInstance(id))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        moduleRegistry(this).unload(Events.all())
    }
}
