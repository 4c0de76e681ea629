/*
 * Hosts the identification flow in a navigation host fragment. It picks the "simply" graph when
 * started with NEW_IDENTIFICATION_PROCESS set to true and the "base" graph otherwise. While its
 * fragments are resumed it puts an AppNavigator into the shared NavigatorHolder, and it removes it
 * on pause. Navigation commands sent through the holder therefore reach this activity only while
 * it is in the foreground.
 */
package my.beeline.hub.core_identification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import org.koin.android.ext.android.inject

class IdentificationActivity : AppCompatActivity() {
    private val navigatorHolder: NavigatorHolder by inject()
    var newIdentificationProcess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identification_2)

        // An intent without the extra reads as false and gets the base graph.
        newIdentificationProcess = intent.getBooleanExtra(NEW_IDENTIFICATION_PROCESS, false)
        val navController = findNavController(R.id.nav_host_fragment)
        // The graph is set in code rather than in the layout, so the same host can run either
        // flow.
        navController.graph = navController.navInflater.inflate(if (newIdentificationProcess) R.navigation.simply else R.navigation.base)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Runs on every resume, so a navigator removed in onPause is replaced before fragments act
        // again.
        navigatorHolder.setNavigator(AppNavigator(this, -1))
    }

    companion object {
        const val REGISTER = "REGISTER"
        const val IDENTIFICATION = "IDENTIFICATION"
        const val VL_DATA_PACK = "data"

        const val RESULT_AGREEMENT_CANCEL = 228
        const val RESULT_SCAN_AGAIN = 1337
        const val NEW_IDENTIFICATION_PROCESS = "NEW_IDENTIFICATION_PROCESS"

        const val PERMISSIONS_CODE = 1010
        const val IDENTIFICATION_CODE = 1011

        /**
         * Builds the intent that both paths of DefaultIdentificationScreenProvider use.
         */
        fun getIntent(isNewIdentificationProcess: Boolean, context: Context): Intent =
            Intent(context, IdentificationActivity::class.java).apply {
                putExtra(NEW_IDENTIFICATION_PROCESS, isNewIdentificationProcess)
            }
    }
}
