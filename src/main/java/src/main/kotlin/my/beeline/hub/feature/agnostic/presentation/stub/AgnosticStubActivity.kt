package my.beeline.hub.feature.agnostic.presentation.stub

import agnostic.AgnosticFeature
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.compose.back.BackScaffold
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import compat.CompatHelper
import localization.Translator

@OptIn(KoinInternalApi::class)
class AgnosticStubActivity : AppCompatActivity() {
	/**
	 * Deferred to first use because the activity has no base context while its fields are
	 * initialized.
	 */
	private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<AgnosticFeature.Factory>()
	}
	private val lazyRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoinScope().get<Translator>()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The context is created once per onCreate with this activity as owner. It is captured by
		// the content below.
		val componentContext = CompatHelper.keeperForOwner(owner = this)
		BackScaffold.setContent(context = this) {
			Theme {
				AgnosticStubContent(
					component = object : AgnosticStubComponent {},
					componentContext = componentContext,
				)
			}
		}
	}
}
