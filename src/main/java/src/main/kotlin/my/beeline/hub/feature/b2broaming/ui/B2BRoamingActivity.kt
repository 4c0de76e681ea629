package my.beeline.hub.feature.b2broaming.ui

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.compose.back.BackScaffold
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import compat.CompatHelper
import roaming.ConnectedServicesContract

@OptIn(KoinInternalApi::class)
class B2BRoamingActivity : BaseActivity2() {

	private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<ConnectedServicesContract.ConnectedServiceMapper>()
	}

	private val lazyViewModel = lazy {
		lazyService.value.createViewModel(
			componentContext = CompatHelper.keeperForOwner(owner = this)
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// When the extra is missing it reads as false, so plain launches skip the connect step.
		val isShowConnectedPageFromDeeplink = intent.getBooleanExtra(
			"SHOW_CONNECTED_PAGE", false
		)
		// This runs on every onCreate, including recreation, because the launch intent is kept. It
		// also creates the view model before the content is set.
		if (isShowConnectedPageFromDeeplink) {
			lazyViewModel.value.onConnectClick()
		}

		BackScaffold.setContent(context = this) {
			Theme(brand = Brand.BEELINE) {
				B2BRoamingScreenLambda(component = lazyViewModel.value)
			}
		}
	}

	override val showAppBar: Boolean
		get() = false
}
