/*
 * Hosts the showcase UI in a Compose view. The showcase DI module is loaded on attach, the
 * component factory is injected, and the component itself is built lazily, the first time
 * lazyState is read.
 */
package my.beeline.hub.ui.showcase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import accountdialog.AccountsDialogLauncher
import app.designsystem.theme.Theme
import app.showcase.ui2.ShowcaseFragmentContent
import com.arkivanov.decompose.defaultComponentContext
import compose.createComposeView
import my.beeline.hub.ui.showcase.di.showcaseModule
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import showcase.ShowcaseComponent

/**
 * The showcase tab: hosts the showcase component, created on first use with this fragment's
 * component context; a change of the header's accounts opens the accounts dialog.
 */
class ShowcaseFragment : Fragment() {

    private val factory: ShowcaseComponent.Factory by inject()

    /**
     * A plain public field so the content can read it. Its block calls requireActivity, so the
     * first read has to happen while the fragment is attached. The component is bound to the
     * activity's back dispatcher.
     */
    @JvmField
    val lazyState: Lazy<ShowcaseComponent> = lazy {
        factory.createComponent(
            defaultComponentContext(requireActivity().onBackPressedDispatcher),
            { AccountsDialogLauncher.showAccountsDialog(requireActivity(), it) },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loaded on every attach, before the factory is first injected, so the showcase bindings
        // exist when the component is created.
        loadKoinModules(showcaseModule)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        Theme {
            ShowcaseFragmentContent(this@ShowcaseFragment).invoke(currentComposer, 0)
        }
    }
}
