/*
 * Connects the restore-password info screen to the navigation Screen contract. The account and
 * e-mail it holds are passed to the intent factory of RestorePasswordInfoActivity.
 */
package auth.forgotpassword.info

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.auth.forgot_password.info.RestorePasswordInfoActivity
import navigation4.Screen

class RestorePasswordInfoDestination(private val account: String, private val email: String) :
    Screen {

    override fun createIntent(context: Context): Intent {
        return RestorePasswordInfoActivity.getIntent(context, account, email)
    }

    override fun getScreenName(): String {
        // Uses the fully qualified name, so same-named screens in different packages get distinct
        // names.
        return RestorePasswordInfoDestination::class.java.name
    }

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        return super.createFragment(fragmentFactory)
    }
}
