package my.beeline.hub.hitter

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.hitter.di.HITTER_SCOPE
import my.beeline.hub.hitter.di.injectFeatures
import org.koin.android.ext.android.getKoin
import my.beeline.hub.hitter.ui.HitterFragment

class HitterActivity : BaseActivity() {

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy value runs its initialiser
        injectFeatures()
        // The scope is read only after the modules line above has forced the lazy initialiser, so
        // the value passed to koin.getOrCreateScope is set up.
        val koin = getKoin()
        val scope = HITTER_SCOPE
        koin.getOrCreateScope(scope.value, scope)
        val playlistId = intent?.getStringExtra(playlistIdKey)
        val hitterFragment = HitterFragment().apply {
            arguments = Bundle().apply {
                // A null playlistId is stored as null, so the fragment must handle its absence.
                putString(playlistIdKey, playlistId)
            }
        }

        addFragment(hitterFragment, null)
    }

    companion object {
        private const val playlistIdKey = "playlistId"
    }
}
