/*
 * Shows a BrireTecFragment without an app bar, after running one-time module setup and loading the
 * brireTec module into this activity's scope.
 */
package my.beeline.hub.briretec

import scope.ScopeProvider
import di.AppModules
import my.beeline.hub.briretec.ui.BrireTecFragment
import feature.BeeTvType
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class BrireTecActivity : BaseActivity() {

	override val showAppBar: Boolean
		get() = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Reading the lazy value runs the one-time module setup
		AppModules.lazyInit.value
		val module = AppModules.brireTecModule
		ScopeProvider[this].load(module.name, module)

		// The intent must carry a BeeTvType under "deeplink_type"; a missing or different value
		// makes this cast throw.
		val type = intent?.getSerializableExtra("deeplink_type") as BeeTvType
		addFragment(BrireTecFragment().apply {
			arguments = Bundle().apply {
				putSerializable("deeplink_type", type)
			}
		}, null)
	}
}
