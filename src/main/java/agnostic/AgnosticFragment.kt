/*
 * Hosts the offers screen in a fragment. onCreateView returns a Compose view wrapped in the
 * branded theme, builds the component from a factory resolved from the fragment's Koin scope, and
 * renders it. The component gets the fragment-level component context and the device's ANDROID_ID
 * as its id.
 */
package agnostic

import agnostic2.AgnosticComponent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import compose.createComposeView
import com.arkivanov.decompose.defaultComponentContext

@OptIn(KoinInternalApi::class)
class AgnosticFragment : Fragment() {

    /**
     * Synchronized lazy: the factory is looked up from the Koin scope the first time onCreateView
     * composes, at most once per fragment instance.
     */
    private val viewModel: Lazy<AgnosticComponent.Factory> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AgnosticComponent.Factory>()
    }

    // Built once per fragment, not per view. Passing the activity's back dispatcher lets the
    // component handle back presses; it is null if the fragment is detached.
    private val componentContext by lazy { defaultComponentContext(activity?.onBackPressedDispatcher) }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle                                                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each call builds a new view and composition, so the remember block below runs again when
        // the view is recreated.
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                // remember keeps the same component across recompositions of this view; a new view
                // calls create again with the same componentContext.
                val component = remember {
                    viewModel.value.create(
                        componentContext = componentContext,
                        id = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                    )
                }

                // Delegates all drawing to the component with an empty modifier.
                component.Render(Modifier)
            }
        }
    }
}
