/*
 * Describes a navigation screen whose intent opens AgnosticStubActivity.
 */
package feature.agnostic.stub

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.agnostic.presentation.stub.AgnosticStubActivity
import navigation4.Screen

class AgnosticStubFactory : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, AgnosticStubActivity::class.java)
    }

    override fun getScreenName(): String {
        // The fully qualified class name is used as the screen name.
        return AgnosticStubFactory::class.java.name
    }

    /**
     * Returns whatever the Screen interface's default produces.
     */
    override fun createFragment(factory: FragmentFactory): Fragment? {
        return super.createFragment(factory)
    }
}
