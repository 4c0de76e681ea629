/*
 * Hosts the attach-info sheet as a dialog fragment: onCreate applies the bottom-sheet style,
 * onCreateView returns a ComposeView showing BottomSheetContent inside the app theme, and the
 * injected provider supplies the state.
 */
package attachinfo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.designsystem.theme.Theme
import app.lifecycle3.BaseDialogFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import my.beeline.hub.R

internal class WalletAttachInfoBottomSheet : BaseDialogFragment() {

    /**
     * Must be assigned before the dialog is dismissed or the content's dismiss action runs, since
     * reading an unset lateinit property throws.
     */
    lateinit var onDismissListener: () -> Unit

    lateinit var viewModelFactory: (String?) -> AttachInfoStateProvider
    /**
     * Koin resolves the provider lazily on first access, passing viewModelFactory as a parameter,
     * so the factory must be set before composition first reads state.
     */
    val viewModel: AttachInfoStateProvider by inject {
        parametersOf(viewModelFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Theme {
                BottomSheetContent(this@WalletAttachInfoBottomSheet)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener.invoke()
        super.onDismiss(dialog)
    }
}
