/*
 * Shows the start screen by passing StartFragment to replaceFragment, with the toolbar reported as
 * hidden.
 */
package my.beeline.hub.ui.start

import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.selfservice.ui.identification.StartFragment

class StartActivity : BaseActivity() {

    /**
     * Created with the activity instance and swapped in by onCreate.
     */
    val startFragment: Fragment = StartFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        replaceFragment(startFragment)
    }

    override fun showsToolbar() = false
}
