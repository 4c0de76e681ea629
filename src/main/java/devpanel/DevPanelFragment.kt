/*
 * Shows the developer panel as a Compose view inside a Fragment. The theme wraps the content of a
 * component that is created lazily. A presenter factory is also resolved lazily from the
 * fragment's Koin scope.
 */
package devpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.designsystem.theme.Theme
import app.lambdas.ActionLambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import androidx.compose.ui.Modifier
import app.presentation.PresenterFactoryHolder
import compose.createComposeView

/**
 * Opt-in is required because getKoinScope is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class DevPanelFragment() : Fragment() {
    /**
     * The component is built on first access, which happens while the view is being composed
     * rather than when the fragment is constructed.
     */
    private val deferredState by kotlin.lazy(ActionLambda(12, this) as () -> DefaultDevPanelComponent)
    @JvmField
    internal val viewModel: Lazy<PresenterFactoryHolder.Factory> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<PresenterFactoryHolder.Factory>(
            PresenterFactoryHolder.Factory::class,
            null,
            null
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            Theme { deferredState.Content(Modifier) }
        }
    }
}
