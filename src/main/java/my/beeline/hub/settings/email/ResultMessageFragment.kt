/*
 * Shows a ResultMessage (icon, title, message and button text) that is passed in the fragment
 * arguments. newInstance stores the message and onViewCreated reads it back, and
 * ResultMessageScreen wraps newInstance so navigation can open the fragment. The button opens the
 * main dashboard.
 */
package my.beeline.hub.settings.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.core.di.openMainDashboard
import my.beeline.data.settings.data.ResultMessage
import my.beeline.hub.navigation.Screen
import my.beeline.hub.settings.databinding.FragmentChangeEmailMessageBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

class ResultMessageFragment : BaseFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it is only valid while the view exists.
     */
    private var binding by autoCleaned<FragmentChangeEmailMessageBinding>()

    companion object {
        fun newInstance(resultMessage: ResultMessage): ResultMessageFragment {
            return ResultMessageFragment().apply {
                arguments = Bundle().apply {
                    // The key "message" must match the one read in onViewCreated, or the view will
                    // show nothing.
                    putParcelable("message", resultMessage)
                }
            }
        }
    }

    class ResultMessageScreen(private val resultMessage: ResultMessage) : Screen() {
        override fun getFragment(fragmentFactory: FragmentFactory): Fragment =
            ResultMessageFragment.newInstance(resultMessage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentChangeEmailMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the parcelable are missing, the layout keeps its defaults and the
        // button gets no click listener.
        arguments?.getParcelable<ResultMessage>("message")?.apply {
            // icon is a drawable resource id, such as R.drawable.ic_order_success sent by
            // AddEmailViewModel.changeEmail.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
            binding.title.text = title
            binding.message.text = message
            binding.buttonResult.text = btnText
            binding.buttonResult.setOnClickListener { requireContext().openMainDashboard() }
        }
    }
}
