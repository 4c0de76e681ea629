/*
 * Hosts the account rename screen. It sets a localized toolbar title, reads the account from the
 * "account" extra and passes it to AccountRenameFragment.newInstance.
 */
package my.beeline.hub.ui.oldsettings.accountchange.accountrename

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class AccountRenameActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = localizationManager.translate("account_name")
        setToolbarTitle(title)
        //Получение счёта из Intent, пустая строка если данных нет
        val acc = intent.getStringExtra("account") ?: ""

        val fragment = AccountRenameFragment.newInstance(acc)
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        /**
         * Stores the account under the "account" key that onCreate reads. A null account is later
         * read back as an empty string.
         */
        fun getIntent(context: Context?, account: String?): Intent =
            Intent(context, AccountRenameActivity::class.java).putExtra("account", account)
    }
}
