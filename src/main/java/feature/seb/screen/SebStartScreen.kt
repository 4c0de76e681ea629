/*
 * A navigation screen that opens SebRootActivity as a separate activity and hands it the
 * RootSection to start on.
 */
package feature.seb.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.seb.SebRootActivity
import app.onboarding2.RootSection
import navigation4.Screen

class SebStartScreen(val startScreen: RootSection) : Screen {
    override fun getScreenName(): String = SebStartScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        return super.createFragment(fragmentFactory)
    }

    /**
     * The section travels as the "args" extra, so the activity must read that same key.
     */
    override fun createIntent(context: Context): Intent = Intent(context, SebRootActivity::class.java).apply {
        putExtra("args", startScreen)
    }
}
