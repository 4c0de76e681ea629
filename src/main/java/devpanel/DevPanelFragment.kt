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
import compose.createComposeView
import devpanel.di.DevPanelInjection

@OptIn(KoinInternalApi::class)
class DevPanelFragment() : Fragment() {
    /**
     * Created on first access; the view model below is also resolved lazily from the fragment's
     * Koin scope, so neither exists before use.
     */
    private val deferredState by kotlin.lazy(ActionLambda(12, this))
    private val viewModel: DevPanelInjection.Holder by kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<DevPanelInjection.Holder>(
            DevPanelInjection.Holder::class,
            null,
            null
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole screen is Compose content wrapped in the app theme; the content lambda
        // captures this fragment.
        return createComposeView(this) {
            Theme(null, null, GenderLambda(this@DevPanelFragment))
        }
    }
}
