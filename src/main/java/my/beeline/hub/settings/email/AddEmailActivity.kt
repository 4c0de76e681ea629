/*
 * Hosts the add-email screen inside the shared detail activity: onCreate sets a localized toolbar
 * title and adds one AddEmailFragment, passing the saved state on to addFragment.
 */
package my.beeline.hub.settings.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseDetailActivity

class AddEmailActivity : BaseDetailActivity() {

    private val addEmailFragment = AddEmailFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("personal_settings"))
        addFragment(addEmailFragment, savedInstanceState)
    }

    companion object {
        /**
         * Builds an explicit intent that starts this activity and carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AddEmailActivity::class.java)
        }
    }
}
