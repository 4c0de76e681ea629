package my.beeline.hub.feature.dorleren.ui

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.compose.back.BackScaffold
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import compat.CompatHelper
import consumption.ConsumptionContract

@OptIn(KoinInternalApi::class)
class DorleRenActivity : BaseActivity2() {

	private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<ConsumptionContract.ScreenFactory>()
	}

	private val lazyViewModel = lazy {
		lazyService.value.createViewModel(
			componentContext = CompatHelper.keeperForOwner(owner = this)
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The component is created lazily, inside the first composition, and then reused on
		// recomposition.
		BackScaffold.setContent(context = this) {
			Theme(brand = Brand.BEELINE) {
				DorleRenContent(component = lazyViewModel.value)
			}
		}
	}

	/**
	 * Always false, so the base activity's app bar is not shown.
	 */
	override val showAppBar: Boolean
		get() = false
}
