/*
 * A navigation Screen that opens a super power by name. The intent comes from
 * SuperPowerContentActivity.getIntent with superPowerName, the screen name is this class's runtime
 * name, and createFragment keeps Screen's default behaviour.
 */
package app.superpower.action

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.superpower.SuperPowerContentActivity
import navigation4.Screen

class SuperPowerIntentFactory(val superPowerName: String): Screen{
    override fun getScreenName(): String {
        return this::class.java.name
    }

    override fun createIntent(context: Context): Intent {
        return SuperPowerContentActivity.getIntent(context, superPowerName)
    }

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        return super.createFragment(fragmentFactory)
    }

}
