/*
 * Reads a WeldeTecServicesArgs parcel from the launching intent under "ARGS_SERVICE_LIST" and sets
 * a localized title. It then adds a FixedInternetServicesFragment that receives the same args
 * under "ARGS_SERVICES".
 */
package my.beeline.hub.ui.dashboard.fix.services

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import my.beeline.hub.ui.common.base.BaseActivity
import services.FixedInternetServicesFragment

class WeldeTecServicesActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The class-typed getParcelableExtra exists only from API 33, so older devices use the
        // untyped call with a safe cast. The trailing !! throws if the extra is missing or of
        // another type.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("ARGS_SERVICE_LIST", WeldeTecServicesArgs::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("ARGS_SERVICE_LIST") as? WeldeTecServicesArgs
        }!!
        title = localizationManager.getString("dashboard.topaction.fixed.services")
        addFragment(FixedInternetServicesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_SERVICES", args)
            }
        }, savedInstanceState)
    }
}
