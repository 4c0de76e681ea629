/*
 * Hosts the add-account screen: onCreate sets a toolbar titled by the localized "add_account"
 * text, then passes the single AddAccountFragment to the base host's showFragment.
 */
package my.beeline.hub.ui.settings.accountchange.addaccount

import android.os.Bundle
import androidx.fragment.app.Fragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import addaccount.AddAccountFragment

class AddAccountActivity : BaseFragmentHostActivity() {

    /**
     * Created together with the activity instance, so it already exists when onCreate runs.
     */
    val addAccountFragment: Fragment = AddAccountFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(localizer["add_account"])

        showFragment(addAccountFragment)
    }
}
