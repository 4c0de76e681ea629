package app.b2b.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.arkivanov.decompose.defaultComponentContext
import zenlalin.ZenlaLinPresenter

/**
 * The screen content of [B2BZenlaLinFragment]: builds the ZenlaLin component from [factory] with
 * the fragment's component context (and its activity's back dispatcher) on first use, then renders
 * it on every [Content] call.
 */
class ZenlaLinContent(
    private val factory: ZenlaLinPresenter.Factory,
    private val fragment: Fragment,
) {
    private val component: ZenlaLinPresenter by lazy {
        factory.map(fragment.defaultComponentContext(fragment.requireActivity().onBackPressedDispatcher))
    }

    @Composable
    fun Content() {
        component.Render(Modifier)
    }
}
