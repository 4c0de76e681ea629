/*
 * Screen that opens HitterActivity by explicit class name, passing the playlist id under the
 * "playlistId" key.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class HitterIntent(val playlistId: String?) : Screen {

    companion object {
        private const val PLAYLIST_ID = "playlistId"
    }

    override fun getScreenName(): String =
        HitterIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.hub.feature.hitter.presentation.HitterActivity"
            )
            // A null playlistId still creates the key holding null, so the receiver must handle a
            // present but null value.
            putExtra(PLAYLIST_ID, playlistId)
        }
    }
}
