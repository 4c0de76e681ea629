/*
 * Shows a localized error screen when a contact number is not found during this auth flow.
 * onViewCreated binds the layout, fills the title and subtitle from localization keys, and makes
 * the close button pop back one destination.
 */
package my.beeline.hub.ui.auth.fwa

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentContactNumNotFoundBinding
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.utils.autoCleaned

class ContactNumNotFoundFragment : AppFragment(R.layout.fragment_contact_num_not_found) {

    private var binding: FragmentContactNumNotFoundBinding by autoCleaned()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentContactNumNotFoundBinding.bind(view)
        binding.run {

            tvErrorTitle.text = localizationManager.getString("fwa_auth_error_title")
            tvErrorSubtitle.text = localizationManager.getString("fwa_auth_error_subtitle")

            closeButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, because the screen needs no input.
         */
        fun getNewInstance() = ContactNumNotFoundFragment()
    }
}
