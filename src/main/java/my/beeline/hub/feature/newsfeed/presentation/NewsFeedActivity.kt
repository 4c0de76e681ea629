package my.beeline.hub.feature.newsfeed.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import app.designsystem.theme.Theme
import newsfeed.NewsFeedComponent
import feature.newsfeed.NewsFeedModule
import org.koin.android.ext.android.inject

class NewsFeedActivity : BaseActivity2() {

  override val showAppBar: Boolean
    get() = false

  private val service: NewsFeedComponent.Factory by inject()

  /**
   * Created on first access, which first happens inside setContent, after onCreate has started.
   */
  private val store by lazy {
    service.create(this, ::doAction)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Forces the lazily created component factory to be initialized
    NewsFeedModule.componentFactory
    setContent {
      Theme { NewsFeedContent(store) }
    }
  }
}
