/*
 * Hosts the contact-number change screen without OTP as a Compose view. The view model comes from
 * Koin, built with the contact_number argument (or an empty string when it is absent), and it is
 * handed to ChangeContactScreenContent as its controller inside the theme wrapper.
 */
package weldetec.changecontact.withoutotp

import android.view.LayoutInflater
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import compose.createComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.ScreenFragment

class ChangeContactInfoWithoutOtpFragment : ScreenFragment() {
    private val viewModel by viewModel<ChangeContactInfoWithoutOtpViewModel> {
        parametersOf(arguments?.getString("contact_number").orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                 ChangeContactScreenContent(
                     controller = viewModel
                 )
            }
        }
    }
}
