/*
 * Hosts TechStubFragment under a localized toolbar title. getIntent builds a single-top intent, so
 * an instance already on top receives it instead of a new copy being created.
 */
package my.beeline.hub.ui.stub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class TechStubActivity : BaseActivity() {

    private val fragment = TechStubFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("tech_stub_title"))
        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores the earlier one.
        if (savedInstanceState == null) {
            addFragment(fragment, savedInstanceState)
        }
    }

    companion object {
        fun getIntent(context: Context) =
                Intent(context, TechStubActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
