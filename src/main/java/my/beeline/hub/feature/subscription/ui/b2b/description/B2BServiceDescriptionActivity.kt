/*
 * Hosts B2BServiceDescriptionFragment with no app bar, passing the id from the launching intent's
 * INTENT_OC_ID extra as the fragment's PARAM_SOC_ID argument.
 */
package my.beeline.hub.feature.subscription.ui.b2b.description

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.b2b.description.B2BServiceDescriptionFragment
import my.beeline.hub.ui.common.base.BaseActivity

class B2BServiceDescriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent or extra gives an empty id instead of an exception.
        val socId = intent?.getStringExtra("INTENT_OC_ID").orEmpty()

        val fragment: Fragment = B2BServiceDescriptionFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "PARAM_SOC_ID",
                    socId
                )
            }
        }

        addFragment(fragment, savedInstanceState)
    }

    override val showAppBar: Boolean get() = false
}
