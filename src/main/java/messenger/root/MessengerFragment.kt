package messenger.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.designsystem.theme.Theme
import compose.createComposeView
import messenger.root2.MessengerComponent
import app.ui.contract.SlotContentRenderer
import org.koin.android.ext.android.inject

class MessengerFragment : Fragment() {

    /**
     * Although the field is named viewModel, it holds a component factory injected by Koin.
     */
    private val viewModel: MessengerComponent.MessengerComponentFactory by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The content is wrapped in Theme so that design-system values reach
        // MessengerFragmentContent.
        Theme {
            MessengerFragmentContent(viewModel)
        }
    }

    /**
     * This renderer draws nothing for any slot, and it is created lazily on first use.
     */
    private val dependencyProvider by lazy {
        object : SlotContentRenderer {
            override fun contentRenderer(slot: Slot, params: Any?) = Unit
        }
    }
}
