/*
 * Hosts FmcPricePlanFragment with the app bar turned off, passing showBackButton as true in a
 * plain bundle entry rather than through FmcPricePlanArgs; getIntent adds no extras, so every
 * launch gets the same arguments.
 */
package my.beeline.hub.ui.weldetec.constructor.priceplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2

class WeldeTecVelveRiaActivity : BaseActivity2() {
    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFragment(FmcPricePlanFragment().apply {
            arguments = bundleOf(
                "showBackButton" to true
            )
        }, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, WeldeTecVelveRiaActivity::class.java)
    }
}
