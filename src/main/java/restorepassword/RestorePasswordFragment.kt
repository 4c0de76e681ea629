/*
 * Displays a fixed screen of translated text. The view is inflated into a binding that is held
 * only between onCreateView and onDestroyView. onViewCreated fills the button and two labels using
 * translation keys. Translator, Router and ScreenProvider are injected lazily by Koin, so each is
 * resolved on first use.
 */
package restorepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.RestorePasswordBinding
import localization.Translator
import navigation4.Router
import org.koin.android.ext.android.inject
import app.pin.create.ScreenProvider

class RestorePasswordFragment : Fragment() {
    private var binding: RestorePasswordBinding? = null
    private val stringResources: Translator by inject()
    private val navigator: Router by inject()
    private val preferencesSource: ScreenProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RestorePasswordBinding.inflate(layoutInflater)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding drops references to the destroyed view, because the fragment
        // instance can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns early if no binding is held, so text and listeners are set only on a live view.
        val binding = binding ?: return

        binding.toMain.text = stringResources.translate("to_main")
        binding.passwordMessage.text =
            stringResources.translate("ios.fttb.reset_password.you_have_new_password")
        binding.loginHint.text =
            stringResources.translate("ios.fttb.reset_password.use_to_login")

        binding.toMain.setOnClickListener {
        }

    }
}
