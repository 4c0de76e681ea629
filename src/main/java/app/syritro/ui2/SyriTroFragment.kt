/*
 * Shows a Compose screen from a fragment: the view built in onCreateView nests HandlerEntry, given
 * SyriTroVM.syriTroVMS, inside FegaoTheme inside Theme with a fixed brand.
 */
package app.syritro.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import localization.Translator
import org.koin.android.ext.android.inject
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class SyriTroFragment : Fragment() {

    /**
     * Resolved from Koin lazily, on first access.
     */
    private val viewModel: Translator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createComposeView {
        Theme(brand = Brand.BEELINE) { FegaoTheme { HandlerEntry(SyriTroVM.syriTroVMS) } }
    }
}
