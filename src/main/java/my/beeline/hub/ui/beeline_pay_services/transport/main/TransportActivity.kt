/*
 * Hosts the main transport page. It applies the saved app language to the base context, registers
 * a navigation observer on the lifecycle, inflates the binding layout and places a
 * TransportContainerFragment in the fragmentHost container. A back press runs the normal back
 * handling and then reports an exit-main-page event.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main

import android.content.Intent
import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.analytics.TransportAnalytics
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.ActivityTransportBinding
import my.beeline.hub.utils.LocaleUtils
import org.koin.android.ext.android.inject
import navigation4.LifecycleNavigationObserver

class TransportActivity : AppCompatActivity() {

    private val trackerLazy = inject<TransportAnalytics>()
    /**
     * Preferences come from Koin lazily. Because attachBaseContext runs before onCreate, they are
     * first read there to choose the language.
     */
    private val preferencesLazy = inject<Preferences>()
    private val mainFragment = TransportContainerFragment()
    private val fragmentManager: FragmentManager = supportFragmentManager


    override fun attachBaseContext(newBase: Context?) {
        // If newBase is null, run yields null, and null is passed on to the superclass.
        super.attachBaseContext(newBase?.run {
            LocaleUtils.initLanguage(this.resources, preferencesLazy.value, this)
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackerLazy.value.reportEvent(TransportMetricEnums.EXIT_MAIN_PAGE.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transport page's buttons open screens through navigation4's router.
        lifecycle.addObserver(LifecycleNavigationObserver(this))
        this.setContentView(ActivityTransportBinding.inflate(layoutInflater).root)

        // The fragment is added only on a fresh start; after a recreation the fragment manager
        // restores the existing one in the host.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().apply {
                add(R.id.fragmentHost, mainFragment)
            }.commit()
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TransportActivity::class.java)

        const val defaultCode = 0
    }
}
