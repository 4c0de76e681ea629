/*
 * Transport main page. Unlike its sibling screens it extends AppCompatActivity directly, so it
 * does its own setup in onCreate: navigation observation, system bars, its own layout and the
 * fragment transaction, instead of relying on BaseActivity2. attachBaseContext swaps in a context
 * localized from the stored preferences, and back presses report EXIT_MAIN_PAGE.
 */
package my.beeline.hub.ui.velviViaServices.transport.main

import systembars.SystemBarsHelper
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent
import app.transport.TransportFragment
import my.beeline.hub.utils.LocaleUtils
import my.beeline.hub.databinding.ActivityServiceSearchBinding as ServiceSearchLayoutBinding
import org.koin.android.ext.android.inject
import navigation4.LifecycleNavigationObserver

class TransportActivity: AppCompatActivity() {

    private val mainFlow: TransportAnalytics by inject()
    private val preferences: Preferences by inject()

    private val mainFragment = TransportFragment()
    private val fragmentManager = this.supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transport page's buttons open screens through navigation4's router (bound as in TransportConfirmActivity).
        lifecycle.addObserver(LifecycleNavigationObserver(this))
        SystemBarsHelper.attach(lifecycle, this)
        setContentView(ServiceSearchLayoutBinding.inflate(layoutInflater).root)
        // The fragment is added only on a fresh start; after a recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The container id must exist in the service search layout inflated just above.
            fragmentTransaction.add(R.id.fragment_container, mainFragment)
            fragmentTransaction.commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mainFlow.reportEvent(TransportEvent.EXIT_MAIN_PAGE.id)
    }

    /**
     * Runs before onCreate, so this is where Koin first resolves the lazily injected preferences.
     * If newBase is null, null is passed on to super unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context =
            newBase?.let { LocaleUtils.initLanguage(it.resources, preferences, newBase) }
        super.attachBaseContext(context)
    }
}
