/*
 * Hosts the account-change screen: titles the toolbar from the "change_account" localizer key and
 * shows a ChangeAccountFragment created along with the activity.
 */
package my.beeline.hub.ui.settings.accountchange

import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity

class ChangeAccountActivity : BaseFragmentHostActivity() {

    /**
     * Typed as a plain Fragment; nothing here sets any of its properties.
     */
    private val accountChangeFragment : Fragment = ChangeAccountFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("change_account"))
        showFragment(accountChangeFragment)
    }
}
