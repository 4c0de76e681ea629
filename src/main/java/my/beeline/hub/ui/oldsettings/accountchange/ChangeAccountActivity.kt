/*
 * Hosts ChangeAccountFragment under a localized "change_account" toolbar title. It adds the
 * fragment in onCreate and provides a factory for its launch intent.
 */
package my.beeline.hub.ui.oldsettings.accountchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class ChangeAccountActivity : BaseActivity2() {

    /**
     * A new fragment is built for each activity instance and passed to addFragment along with
     * savedInstanceState.
     */
    private val accountChangeFragment: ChangeAccountFragment = ChangeAccountFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.translate("change_account"))
        addFragment(accountChangeFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ChangeAccountActivity::class.java)
    }
}
