/*
 * Shows UpdateFragment with the app bar hidden; getIntent builds the plain launch intent without
 * extras.
 */
package my.beeline.hub.ui.force_update.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class UpdateActivity : BaseActivity() {

    /**
     * The fragment is created along with the activity instance, before onCreate runs.
     */
    private val fragment = UpdateFragment()

    override val showAppBar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, UpdateActivity::class.java)
    }
}
