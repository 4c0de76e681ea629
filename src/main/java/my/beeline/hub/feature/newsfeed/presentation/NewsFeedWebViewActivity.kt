/*
 * Shows one news item in a web view screen. onCreate reads the NewsFeedWebViewArgs extra, builds a
 * component from the injected factory with finish as its callback, and renders the result inside
 * the app theme.
 */
package my.beeline.hub.feature.newsfeed.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import androidx.compose.runtime.currentComposer
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs
import newsfeed.NewsFeedWebViewComponent
import org.koin.android.ext.android.inject

class NewsFeedWebViewActivity : BaseActivity2() {

  private val service: NewsFeedWebViewComponent.Factory by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without the "EXTRA_ARGS" extra, let is skipped, so no component is built and null is passed
    // to the content lambda.
    val webViewComponent =
        intent.getParcelableExtra<NewsFeedWebViewArgs>("EXTRA_ARGS")?.let {
          // Hands finish to the component as a callback, so the component can close this activity.
          service.create(defaultComponentContext(), it, ::finish)
        }

    setContent { Theme { NewsFeedWebViewContentLambda(webViewComponent).invoke(currentComposer, 0) } }
  }
}
