/*
 * Fragment hosting the price plan Compose screen inside the Beeline-branded theme. Koin supplies
 * its dependencies lazily, and the view model is scoped to this fragment.
 */
package app.pricing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.screens3.SubAccountScreen
import compose.createComposeView
import localization.Translator
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PricePlanFragment : Fragment() {

    val translator: Translator by inject()
    val analytics: SubAccountScreen by inject()
    val configRepository: Router by inject()
    val viewModel: PricePlanViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The screen receives the fragment itself, so content classes can read translator,
        // configRepository and viewModel through it.
        Theme(brand = Brand.BEELINE) { PricePlanScreen(this@PricePlanFragment) }
    }

}
