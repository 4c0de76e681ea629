/*
 * Hosts a Compose screen in a fragment. A ZenlaLinPresenter.Factory is resolved from the
 * fragment's Koin scope and passed, with the fragment, to ZenlaLinContent. That content is then
 * drawn inside a Theme set to a fixed brand.
 */
package app.b2b.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import zenlalin.ZenlaLinPresenter
import compose.createComposeView

@OptIn(KoinInternalApi::class)
class B2BZenlaLinFragment : Fragment() {

  /**
   * The synchronized lazy means the scope lookup runs once, on first access, even if several
   * threads reach it at the same time.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get<ZenlaLinPresenter.Factory>()
  }

  /**
   * Built once on first composition, so any later composition reuses the same content object.
   */
  private val contentProvider by lazy {
    ZenlaLinContent(viewModel, this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return createComposeView {
      Theme(brand = Brand.BEELINE) {
        contentProvider.Content()
      }
    }
  }
}
