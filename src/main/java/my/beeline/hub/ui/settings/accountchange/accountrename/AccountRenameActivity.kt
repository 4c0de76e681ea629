/*
 * Opens the account rename screen and passes the "account" string extra to a new
 * AccountRenameFragment as its accountName.
 */
package my.beeline.hub.ui.settings.accountchange.accountrename

import android.os.Bundle
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity

class AccountRenameActivity : BaseFragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("account_name"))
        // A missing extra becomes an empty name, so the fragment never receives null.
        val account = intent.getStringExtra("account") ?: ""
        val accRename = AccountRenameFragment()
        accRename.accountName = account

        showFragment(accRename)
    }

}
