/*
 * Shows a confirmation screen with a translated message and a button labelled with the translation
 * of "ok", then calls show on the injected screen object. The view is inflated in onCreateView,
 * and the view-binding delegate only reads it in onViewCreated, so the binding must not be used
 * before that callback.
 */
package app.accountconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bridge.AddAccountClickListener
import localization.Translator
import my.beeline.hub.navigation.Router
import app.screens3.AddCtnRequestSentScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.databinding.FragmentAccountConfirmBinding
import org.koin.android.ext.android.inject

class AccountConfirmFragment : Fragment() {
    private val presenter: AddCtnRequestSentScreen by inject()
    private val strings: Translator by inject()
    private val settings: Router by inject()
    private val binding: FragmentAccountConfirmBinding by viewBinding(FragmentAccountConfirmBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        val rootView = inflater.inflate(2131558583, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.label.text = strings.translate("account_confirm")

        binding.actionButton.apply {
            text = strings.translate("ok")
            // The listener gets this fragment and a fixed code.
            setOnClickListener(AddAccountClickListener(5, this@AccountConfirmFragment))
        }
        // This runs on every onViewCreated, so it runs again each time the view is recreated, for
        // example when the fragment returns from the back stack.
        presenter.show()
    }
}
