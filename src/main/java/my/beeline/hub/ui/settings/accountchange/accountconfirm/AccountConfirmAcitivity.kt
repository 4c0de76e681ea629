/*
 * Shows AccountConfirmFragment inside a BaseActivity. Unlike the other hosts here, it calls
 * setupToolbar with no title argument.
 */
package my.beeline.hub.ui.settings.accountchange.accountconfirm

import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.oldsettings.accountchange.accountconfirm.AccountConfirmFragment
import my.beeline.hub.ui.common.base.BaseActivity

class AccountConfirmAcitivity : BaseActivity() {

    /**
     * Created once per activity instance and passed straight to showFragment.
     */
    private val accountConfirmFragment : Fragment = AccountConfirmFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showFragment(accountConfirmFragment)
    }
}
