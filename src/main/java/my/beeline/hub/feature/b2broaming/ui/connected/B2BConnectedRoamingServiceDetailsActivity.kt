/*
 * Shows the details screen for one connected roaming service. onCreate builds the component from a
 * Koin-resolved factory and a Decompose context, hands it the product id from the launch intent
 * (an empty string when the extra is missing), then renders it under the Beeline theme with the
 * app bar hidden.
 */
package my.beeline.hub.feature.b2broaming.ui.connected

import android.os.Bundle
import app.ui.base.BaseActivity2
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.arkivanov.decompose.defaultComponentContext

@OptIn(KoinInternalApi::class)
class B2BConnectedRoamingServiceDetailsActivity : BaseActivity2() {
	private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope()
			.get<B2BConnectedRoamingServiceDetailsComponent.Factory>()
	}

	val lazyViewModel = lazy {
		lazyService.value.createViewModel(
			componentContext = defaultComponentContext()
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Reading the value here creates the component before content is set, so the id is in
		// place for the first render.
		val component = lazyViewModel.value

		intent.getStringExtra("PARAM_CONNECTED_PRODUCT_ID")
			.also {
				component.setConnectedProductId(it.orEmpty())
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
