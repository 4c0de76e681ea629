/*
 * Navigation screen that opens the stub activity and passes a title and a message as intent
 * extras; createFragment always returns null, so the intent is its only route.
 */
package stub.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.stub.impl.StubActivity
import navigation4.Screen

class StubScreen(
    private val title: String,
    private val message: String
) : Screen {
    /**
     * The name is the runtime class name, so it is identical for every title and message.
     */
    override fun getScreenName(): String = this::class.java.name

    override fun createFragment(context: FragmentFactory): Fragment? {
        super<Screen>.createFragment(context)
        return null
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, StubActivity::class.java).apply {
            putExtra("params_stub_title", title)
            putExtra("params_stub_message", message)
        }
    }
}
