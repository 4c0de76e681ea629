/*
 * Hosts a roaming usages fragment under a toolbar whose title comes from the "title" extra, or
 * from the translated "roaming" key when that extra is absent.
 */
package my.beeline.hub.ui.main.dashboard.roaming.usages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class RoamingUsagesActivity : BaseActivity2() {

    private val usagesFragment = RoamingUsagesFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("title")
        // A null from getIntent or a missing extra falls back to the translated title.
        setToolbarTitle(title ?: localizationManager.translate("roaming"))
        addFragment(usagesFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, title: String?): Intent =
            Intent(context, RoamingUsagesActivity::class.java).putExtra("title", title)
    }
}
