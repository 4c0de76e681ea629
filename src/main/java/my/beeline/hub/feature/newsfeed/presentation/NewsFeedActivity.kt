/*
 * Hosts the news feed as a Compose screen with no app bar. onCreate loads the feed's Koin modules
 * and then renders, inside the app theme, a component built from the injected factory and a
 * Decompose component context.
 */
package my.beeline.hub.feature.newsfeed.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import androidx.compose.ui.Modifier
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import newsfeed.NewsFeedComponent
import feature.newsfeed.NewsFeedModule
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class NewsFeedActivity : BaseActivity2() {

  override val showAppBar: Boolean
    get() = false

  internal val service: NewsFeedComponent.Factory by inject()

  /**
   * Built on first access inside setContent, which runs after loadKoinModules, so the lazily
   * injected factory can resolve by then.
   */
  private val store by lazy {
    service.create(defaultComponentContext())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Loads the lazily created module list (with the component factory) before the component is first built
    loadKoinModules(NewsFeedModule.modules)
    setContent {
      Theme { store.Render(Modifier) }
    }
  }
}
