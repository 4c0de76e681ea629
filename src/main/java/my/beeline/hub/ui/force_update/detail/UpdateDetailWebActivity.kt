/*
 * Hosts UpdateDetailWebFragment under a localized title and hands it the URL that getIntent stored
 * in the launch intent's url extra.
 */
package my.beeline.hub.ui.force_update.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class UpdateDetailWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.localize("new_version"))

        // A missing url extra becomes an empty string, so the fragment's INTENT_URL argument is
        // never null.
        val url = intent.getStringExtra("url").orEmpty()
        addFragment(
            UpdateDetailWebFragment().apply {
                arguments = Bundle().apply {
                    putString("INTENT_URL", url)
                }
            },
            savedInstanceState
        )
    }

    companion object {
        fun getIntent(context: Context, url: String): Intent =
            Intent(context, UpdateDetailWebActivity::class.java).putExtra("url", url)
    }
}
