/*
 * Hosts the QR scanner fragment under a toolbar whose navigation closes the screen; the
 * "requestCode" extra decides whether that exit is reported to Sim2Sim analytics. The fragment is
 * added only on a fresh start, since a recreated activity restores it.
 */
package my.beeline.hub.ui.qr.scanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums
import my.beeline.hub.databinding.ActivityQrScannerBinding
import org.koin.android.ext.android.inject

/** Hosts [QRScannerFragment]; callers pass "requestCode" (1103 sim2sim, 1100 transport), which the fragment reads. */
class QRScannerActivity : AppCompatActivity() {

    /**
     * Resolved lazily, only when an exit is reported.
     */
    private val analytics = inject<Sim2SimAnalytics>()

    /**
     * A missing extra reads as -1, so only callers passing 1103 get reported.
     */
    val trackSim2Sim: Boolean
        get() = intent.getIntExtra("requestCode", -1) == 1103

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQrScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigation() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, QRScannerFragment()).commit()
        }
    }

    /** The toolbar's navigation click. */
    fun onToolbarNavigation() {
        // finish only schedules the close, so the report below still runs.
        finish()
        if (trackSim2Sim)
            analytics.value.reportSim2SimEvent(Sim2SimMetricEnums.QR_SCAN_EXIT.id, Bundle())
    }
}
