package stub.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.q_2
import my.beeline.hub.feature.stub.impl.StubActivity
import network4.Screen

class StubScreen(
    private val title: String,
    private val message: String
) : Screen {
    override val screenName: String
        get() = this::class.java.name

    /**
     * This screen opens as an activity, so no fragment is ever returned.
     */
    override fun createFragment(context: q_2): Fragment? {
        super<Screen>.prepare(context)
        return null
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, StubActivity::class.java).apply {
            // These extra keys must match what the stub activity reads.
            putExtra("params_stub_title", title)
            putExtra("params_stub_message", message)
        }
    }
}
