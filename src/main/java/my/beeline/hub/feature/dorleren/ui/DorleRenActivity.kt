/*
 * Full-screen Compose host for a consumption screen: a factory resolved from Koin on first use
 * builds the screen with a Decompose component context, and the screen is rendered under the
 * Beeline theme with the app bar hidden.
 */
package my.beeline.hub.feature.dorleren.ui

import android.os.Bundle
import app.ui.base.BaseActivity2
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.arkivanov.decompose.defaultComponentContext
import consumption.ConsumptionContract

@OptIn(KoinInternalApi::class)
class DorleRenActivity : BaseActivity2() {

	/**
	 * The synchronized lazy makes concurrent first reads resolve the factory only once.
	 */
	private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<ConsumptionContract.ScreenFactory>()
	}

	private val lazyViewModel = lazy {
		lazyService.value.create(
			componentContext = defaultComponentContext()
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent {
			Theme(brand = Brand.BEELINE) {
				lazyViewModel.value.Render(Modifier)
			}
		}
	}

	override val showAppBar: Boolean
		get() = false
}
