package my.beeline.hub.ui.dashboard.presentation.weldetec.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.ui.base.BaseActivity2
import weldetec.changepassword.WeldeTecChangePasswordFragment
import navigation4.Screen

/**
 * Hosts WeldeTecChangePasswordFragment and passes along the account from the launching intent.
 */
class WeldeTecChangePasswordActivity: BaseActivity2() {

    override val showAppBar: Boolean
        get() {
            return false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the fragment always receives a non-null
        // account.
        val account = intent.getStringExtra(ACCOUNT) ?: ""
        val fragment = WeldeTecChangePasswordFragment().apply {
            arguments = Bundle().apply {
                putString(ACCOUNT, account)
            }
        }
        // savedInstanceState is passed so a recreated activity can avoid adding the fragment a
        // second time.
        addFragment(fragment, savedInstanceState)
    }

    /**
     * Navigation screen that opens this activity with the account stored under the same ACCOUNT
     * key that onCreate reads.
     */
    class ChangePasswordScreen(
        private val account: String,
    ) : Screen {
        override fun getScreenName(): String {
                return ChangePasswordScreen::class.java.name
            }

        override fun createIntent(context: Context): Intent {
            return Intent(context, WeldeTecChangePasswordActivity::class.java).apply {
                putExtra(ACCOUNT, account)
            }
        }


        override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
            return super.createFragment(fragmentFactory)
        }
    }

    companion object {
        /**
         * Shared key for the intent extra and the fragment argument.
         */
        private const val ACCOUNT = "account"
    }
}
