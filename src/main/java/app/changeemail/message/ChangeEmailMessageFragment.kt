/*
 * Shows a one-off result screen. The message passed in through newInstance under the "message"
 * argument supplies the icon, title, subtitle and button label, and the button sends the router
 * back to its root. The nested ChangeEmailMessageScreen lets navigation build this fragment from a
 * ResultMessage, going through newInstance so the argument is always set the same way. The binding
 * is assigned in onCreateView and read in onViewCreated, so that order is required.
 */
package app.changeemail.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.navigation.Router
import navigation4.Screen
import app.di30.MainUiProvider
import my.beeline.data.settings.data.ResultMessage
import my.beeline.hub.feature.settings.impl.R
import my.beeline.hub.settings.databinding.FragmentChangeEmailMessageBinding
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class ChangeEmailMessageFragment : Fragment() {

    private var binding: FragmentChangeEmailMessageBinding by autoCleaned()

    private val router: Router by inject()

    internal val analyticsTracker: MainUiProvider by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangeEmailMessageBinding.bind(inflater.inflate(R.layout.fragment_change_email_message, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no "message" argument the layout keeps its inflated defaults and the button gets no
        // click listener.
        arguments?.getParcelable<ResultMessage>("message")?.let { resultMessage ->
            val drawableResource = resultMessage.icon
            val drawable = requireContext().getDrawable(drawableResource)
            binding.iconView.setImageDrawable(drawable)
            binding.titleView.text = resultMessage.title
            binding.subtitleView.text = resultMessage.message
            binding.actionButton.text = resultMessage.btnText
            binding.actionButton.setOnClickListener {
                router.returnToRoot()
            }
        }
    }

    class ChangeEmailMessageScreen(
        val resultMessage: ResultMessage
    ) : Screen {
        /**
         * The key is the class name, so every instance of this screen shares one key whatever its
         * message.
         */
        override val screenKey: String
            get() = ChangeEmailMessageScreen::class.java.name

        override fun createFragment(fragmentFactory: FragmentFactory): Fragment {
            return ChangeEmailMessageFragment.newInstance(resultMessage)
        }
    }

    companion object {
        fun newInstance(resultMessage: ResultMessage): ChangeEmailMessageFragment {
            val fragment = ChangeEmailMessageFragment()
            val args = Bundle()
            args.let {
                it.putParcelable("message", resultMessage)
                fragment.arguments = it
            }
            return fragment
        }
    }
}
