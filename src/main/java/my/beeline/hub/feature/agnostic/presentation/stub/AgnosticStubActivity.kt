/*
 * Hosts a Compose screen that draws AgnosticStubContent inside the design-system theme, passing it
 * this activity and a Decompose component context. An error component factory and a translator
 * come from the Koin scope, each resolved only on first access; @JvmField exposes the Lazy holders
 * as fields.
 */
package my.beeline.hub.feature.agnostic.presentation.stub

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.arkivanov.decompose.defaultComponentContext
import localization.Translator
import my.beeline.hub.feature.error.api.ErrorComponent

@OptIn(KoinInternalApi::class)
class AgnosticStubActivity : AppCompatActivity() {
	@JvmField
	internal val errorComponentFactory = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<ErrorComponent.Factory>()
	}
	@JvmField
	internal val translator = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<Translator>()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Created in onCreate before setContent, so it is tied to this activity's lifecycle and
		// saved state.
		val componentContext = defaultComponentContext()
		setContent {
			Theme {
				AgnosticStubContent(this@AgnosticStubActivity, componentContext).invoke(currentComposer, 0)
			}
		}
	}
}
