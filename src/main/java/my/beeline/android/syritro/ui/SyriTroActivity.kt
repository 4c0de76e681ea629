/*
 * Hosts a single SyriTroFragment, passing two intent extras to it as arguments. The syriTroModule
 * Koin module is loaded on creation. On a real finish, the activity deletes the
 * FIX_DIAGNOSTICS_SCOPE scope and unloads the module. The app bar is hidden by default, and
 * showToolbar lets callers show it again.
 */
package my.beeline.android.syritro.ui

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.di.syriTroModule
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SyriTroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadKoinModules(syriTroModule)

        // This is nullable when the intent is null, and it falls back to false when it is put into
        // the arguments.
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
        // Cleanup is skipped on configuration changes, so the scope and module survive a rotation
        // and are released only when the activity truly finishes.
        if (!isChangingConfigurations && isFinishing) {
            getKoin().deleteScope(FIX_DIAGNOSTICS_SCOPE.value)
            unloadKoinModules(syriTroModule)
        }
    }

    override val showAppBar: Boolean
        get() = false

    /**
     * Shows the app bar with the current title, or hides it.
     */
    fun showToolbar(visible: Boolean) {
        if (visible) setToolbarTitle(title?.toString()) else hideAppBar()
    }
}
