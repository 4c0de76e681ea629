package my.beeline.android.syritro.ui

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import di.syriTroQualifier
import di.viewModelModule
import app.syritro.ui2.SyriTroFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SyriTroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadKoinModules(viewModelModule)

        // Null intent or missing extra both become false below.
        val isStart = intent?.getBooleanExtra("startDiagnostic", false)
        val orderDetails = intent?.getStringExtra("orderDetails") ?: ""
        addFragment(
            SyriTroFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("START_DIAGNOSTICS", isStart ?: false)
                    putString("ORDER_DETAILS", orderDetails)
                }
            },
            savedInstanceState,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down only on a real finish, so a rotation keeps the scope and the view model
        // module alive for the recreated activity.
        if (!isChangingConfigurations && isFinishing) {
            // The scope is deleted before its module is unloaded.
            getKoin().deleteScope(syriTroQualifier.value)
            unloadKoinModules(viewModelModule)
        }
    }

    override val showAppBar: Boolean
        get() = false
}
