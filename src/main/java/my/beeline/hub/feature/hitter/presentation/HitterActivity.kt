package my.beeline.hub.feature.hitter.presentation

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import app.di21.hitterModule
import app.di21.hitterScopeQualifier
import my.beeline.hub.hitter.ui.HitterFragment
import org.koin.android.ext.android.getKoin

class HitterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touch the lazy module holder so its initializer runs before the scope is created
        hitterModule
        // The scope id reuses the qualifier's value, so this scope can be looked up by that
        // qualifier later. An existing scope with that id is reused.
        getKoin().getOrCreateScope(hitterScopeQualifier.value, hitterScopeQualifier)
        // A missing extra or a null intent passes null through, so the fragment receives a null
        // playlistId.
        val playlistId = intent?.getStringExtra("playlistId")
        addFragment(
            HitterFragment().apply {
                arguments = Bundle().apply { putString("playlistId", playlistId) }
            },
            null
        )
    }

    override val showAppBar: Boolean
        get() = false
}
