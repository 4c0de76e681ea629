/*
 * Shows a fixed error screen: once the view exists it binds the layout, fills the title and
 * subtitle by key through the localization manager, and makes the close button act as a back
 * press.
 */
package app.auth.devicenumber

import android.os.Bundle
import android.view.View
import ui.base.ScreenFragment
import my.beeline.hub.databinding.FragmentContactNumNotFoundBinding
import app.phone.observeLifecycle
import my.beeline.hub.R

class AuthErrorFragment : ScreenFragment(R.layout.fragment_contact_num_not_found) {
	private var binding: FragmentContactNumNotFoundBinding by observeLifecycle()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding = FragmentContactNumNotFoundBinding.bind(view)
		binding.tvErrorTitle.text = localizationManager.translate("fwa_auth_error_title")
		binding.tvErrorSubtitle.text = localizationManager.translate("fwa_auth_error_subtitle")

		// Goes through the activity's back handling rather than a router, and does nothing when
		// the fragment has no activity.
		binding.closeButton.setOnClickListener { activity?.onBackPressed() }
	}

	companion object {
		fun newInstance() = AuthErrorFragment()
	}

}
