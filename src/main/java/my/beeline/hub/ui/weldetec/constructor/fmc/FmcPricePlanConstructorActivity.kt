/*
 * Hosts the FMC price plan constructor screen: onCreate sets the localized toolbar title, adds the
 * constructor fragment and registers a listener for its "constructorTabId" result, and back
 * presses finish the activity.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.ui.base.BaseActivity2
import org.koin.android.ext.android.inject
import app.screens3.SubAccountScreen
import app.dispatch.SwitchCallbackA
import my.beeline.hub.analytics.FmcConstructorAnalytics

class FmcPricePlanConstructorActivity : BaseActivity2() {

    private val lazyService: SubAccountScreen by inject()

    private val pricePlanFragment = FmcPricePlanConstructorFragment()
    /**
     * Looked up once when the activity object is constructed, before onCreate runs.
     */
    private val title = localizationManager["fmc_constructor_frontend_title"]
    var fallbackTitle: String? = null
    val analyticsDelegate = inject<FmcConstructorAnalytics>()
    var exitTabId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(title)
        
        addFragment(pricePlanFragment, savedInstanceState)
        // The fragment reports the tab it was closed on; SwitchCallbackA logs it as the exit step.
        supportFragmentManager.setFragmentResultListener("constructorTabId", this, SwitchCallbackA(1, this))

        // The callback is tied to this activity's lifecycle; finish closes the whole activity
        // rather than letting back first pop fragment back stack entries.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, FmcPricePlanConstructorActivity::class.java)
    }
}
