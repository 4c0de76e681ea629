/*
 * Shows the last screen of the password-restore flow. It fills in the title, subtitle and button
 * texts from localizationManager, and its button leaves the auth flow. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package my.beeline.hub.ui.auth.forgot_password.restore.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRestorePasswordSuccessBinding
import my.beeline.hub.ui.common.base.BaseFragment

internal class RestorePasswordSuccessFragment : BaseFragment() {

    private var binding: FragmentRestorePasswordSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRestorePasswordSuccessBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            btnMain.text = localizationManager.getString("to_main")
            tvTitle.text = localizationManager.getString("ios.fttb.reset_password.you_have_new_password")
            tvSubtitle.text = localizationManager.getString("ios.fttb.reset_password.use_to_login")
            // Pops up to and including nav_auth_subgraph, which removes every auth screen from the
            // back stack at once.
            btnMain.setOnClickListener { findNavController().popBackStack(R.id.nav_auth_subgraph, true) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to a destroyed view hierarchy.
        binding = null
    }
}
