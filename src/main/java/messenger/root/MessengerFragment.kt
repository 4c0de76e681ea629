/*
 * Hosts the messenger as a Compose view inside a fragment, wrapped in Theme. The injected factory
 * builds the messenger component lazily from a Decompose component context tied to the activity's
 * back-press dispatcher. MessengerFragmentContent receives the fragment so it can reach that
 * component.
 */
package messenger.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import compose.createComposeView
import messenger.root2.MessengerComponent
import org.koin.android.ext.android.inject

class MessengerFragment : Fragment() {

    private val viewModel: MessengerComponent.MessengerComponentFactory by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        Theme {
            // The composable is called directly with the current composer and a changed mask of 0.
            MessengerFragmentContent(this@MessengerFragment).invoke(currentComposer, 0)
        }
    }

    /**
     * The messenger component, created by the injected factory on first use and kept for the
     * fragment's lifetime.
     */
    @JvmField
    internal val dependencyProvider = lazy {
        // requireActivity throws while the fragment is detached, so the first read of
        // dependencyProvider must come after attachment.
        viewModel.create(defaultComponentContext(requireActivity().onBackPressedDispatcher))
    }
}
