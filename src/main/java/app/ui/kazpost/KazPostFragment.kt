/*
 * Fragment that hosts KazPostScreen inside a Compose view wrapped in the app Theme. It gets a
 * Translator through Koin and translates the commission key, then strips a leading file-path
 * prefix before display. Back navigation pops the parent fragment manager's back stack.
 */
package app.ui.kazpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.designsystem.theme.Theme
import compose.createComposeView
import localization.Translator
import org.koin.android.ext.android.inject

class KazPostFragment: Fragment() {

    private val viewModel: Translator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            Theme{
                // removePrefix returns the translated text unchanged when it does not start with
                // the prefix.
                KazPostScreen(
                    commissionText = viewModel.translate("webViewTransferCommision")
                        .removePrefix("/file?path="),
                    onBackNavigation = { parentFragmentManager.popBackStack() }
                )
            }
        }
    }

}
