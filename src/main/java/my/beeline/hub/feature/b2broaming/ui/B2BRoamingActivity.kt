package my.beeline.hub.feature.b2broaming.ui

import android.os.Bundle
import app.ui.base.BaseActivity2
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.arkivanov.decompose.defaultComponentContext
import roaming.ConnectedServicesContract

@OptIn(KoinInternalApi::class)
class B2BRoamingActivity : BaseActivity2() {

	internal val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<ConnectedServicesContract.ConnectedServiceMapper>()
	}

	private val lazyViewModel = lazy {
		lazyService.value.create(
			componentContext = defaultComponentContext()
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// When the extra is missing it reads as false, so plain launches skip the connect step.
		val isShowConnectedPageFromDeeplink = intent.getBooleanExtra(
			"SHOW_CONNECTED_PAGE", false
		)
		// This runs only on the first onCreate, not on recreation, even though the launch intent is kept. It
		// also creates the view model before the content is set.
		if (isShowConnectedPageFromDeeplink && savedInstanceState == null) {
			lazyViewModel.value.onConnectClick()
		}

		setContent {
			Theme(brand = Brand.BEELINE) {
				lazyViewModel.value.Render(Modifier)
			}
		}
	}

	override val showAppBar: Boolean
		get() = false
}
