/*
 * Hosts a bottom-sheet dialog whose body is a Compose view: inside the app Theme,
 * ExitDialogContent receives the dialog itself and the Koin-injected Translator. The window style
 * is set in onCreate, and onCreateView returns the Compose view without using the inflater or
 * container.
 */
package my.beeline.hub.core.biometry.ui

import my.beeline.hub.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import app.designsystem.theme.Theme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import localization.Translator
import org.koin.android.ext.android.inject

internal class ConfirmExitDialog : BottomSheetDialogFragment() {

    private val viewModel: Translator by inject()

    private val themedContext by lazy {
        ContextThemeWrapper(requireContext(), R.style.Theme_Hub)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only if it is called before the dialog is created, which
        // is why it runs in onCreate and not in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Hub_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            Theme {
                ExitDialogContent(
                    this@ConfirmExitDialog,
                    viewModel,
                )
            }
        }
    }

}
