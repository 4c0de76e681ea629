/*
 * Hosts a services-list fragment: getIntent puts a WeldeTecServicesArgs under ARGS_SERVICE_LIST,
 * and onCreate reads it back, sets a localized title and passes the same object to the fragment
 * under the "ARGS_SERVICES" key.
 */
package my.beeline.hub.ui.dashboard.feature.fix.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.dashboard.presentation.weldetec.services.WeldeTecServicesFragment as FixedInternetServicesFragment

class WeldeTecServicesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelableExtra overload exists only from API 33, so older versions use the
        // untyped call and a safe cast; the trailing !! makes a missing or mistyped extra throw in
        // onCreate, so start this screen through getIntent.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARGS_SERVICE_LIST, WeldeTecServicesArgs::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(ARGS_SERVICE_LIST) as? WeldeTecServicesArgs
        }!!

        setTitle(localizationManager.getString("dashboard.topaction.fixed.services"))
        addFragment(FixedInternetServicesFragment().apply { arguments = Bundle().apply { putParcelable("ARGS_SERVICES", data) } },
            savedInstanceState)
    }

    companion object {
        const val ARGS_SERVICE_LIST = "ARGS_SERVICE_LIST"

        fun getIntent(context: Context, args: WeldeTecServicesArgs): Intent =
            Intent(context, WeldeTecServicesActivity::class.java).putExtra(ARGS_SERVICE_LIST, args)
    }
}
