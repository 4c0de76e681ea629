/*
 * Makes this navigation screen open as its own activity rather than a fragment: createFragment
 * returns null, and createIntent points at the balance transfer root activity.
 */
package balancetransfer

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.balancetransfer.BalanceTransferRootActivity
import navigation4.Screen

class BalanceTransferScreen(
    private val args: String?,
) : Screen {

    override fun getScreenName(): String = this::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        super.createFragment(fragmentFactory)
        return null
    }

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, BalanceTransferRootActivity::class.java)
        // The "args" extra is added only when an argument was given, so a null leaves it out of
        // the intent.
        if (args != null) {
            intent.putExtra("args", args)
        }
        return intent
    }
}
