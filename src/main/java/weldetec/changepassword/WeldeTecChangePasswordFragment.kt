/*
 * Hosts the change-password screen in a Fragment. It builds the presenter on an Essenty lifecycle,
 * renders it through a Compose view, and feeds it both the account argument and any auto-resolved
 * verification code.
 */
package weldetec.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import verification.resolve.CodeResolver

class WeldeTecChangePasswordFragment : Fragment() {

    private val smsRetrieverUseCase: CodeResolver by inject()
    /**
     * Lazy so the component context is built from the fragment's lifecycle on first use, which is
     * in onCreate.
     */
    private val presenter: ChangePasswordPresenter by lazy {
        ChangePasswordPresenterImpl(DefaultComponentContext(essentyLifecycle()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a Success result with a non-null code is applied. It goes through changeOtpCode,
        // which replaces the step and submits the code once it has six characters.
        lifecycleScope.launch {
            (smsRetrieverUseCase.resolveCode() as? CodeResolver.CodeResult.Success)?.code?.let {
                presenter.changeOtpCode(it)
            }
        }
        // A missing "account" entry becomes an empty string, but requireArguments throws if the
        // fragment has no arguments at all.
        presenter.setAccount(requireArguments().getString("account") ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeView {
            Theme(brand = Brand.BEELINE) {
                // The presenter object is passed as the component, so the screen reads its state
                // and calls its commands directly.
                Screen(component = presenter, modifier = Modifier)
            }
        }
}
