/*
 * Starts the SEB root flow in an activity. It fetches a SebRootComponent factory from Koin, builds
 * the component with the start section taken from the "args" intent extra, and renders it inside
 * Beeline-branded Compose theming.
 */
package my.beeline.hub.feature.seb

import android.os.Bundle
import androidx.activity.compose.setContent
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.onboarding2.RootSection
import app.ui.base.BaseActivity2
import androidx.compose.runtime.currentComposer
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent
import org.koin.android.ext.android.getKoin

class SebRootActivity : BaseActivity2() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  private val componentLazy =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      getKoin()
        .get<SebRootComponent.ComponentFactory>()
    }

  /**
   * An absent "args" extra, or one that is not a RootSection, starts the flow at RootSection.ROOT.
   */
  private val dependenciesLazy =
    lazy { intent.getSerializableExtra("args") as? RootSection ?: RootSection.ROOT }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs on every onCreate, so a recreated activity builds a new component object.
    val component =
      componentLazy
        .value
        .create(
          componentContext = defaultComponentContext(),
          startScreen      = dependenciesLazy
            .value
        )
    setContent {
      Theme(brand = Brand.BEELINE) {
        SebRootContent(component).invoke(currentComposer, 0)
      }
    }
  }
}
