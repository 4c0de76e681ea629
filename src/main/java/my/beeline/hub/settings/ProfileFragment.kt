/*
 * Renders the profile settings screen by combining Compose content from ProfileScreenContent with
 * view-based rows for cards, autopay, SIM change, exit, e-mail and address. onCreateView inflates
 * the binding and sets the Compose content, and onViewCreated then fills in localized labels and
 * click listeners. It also collects the user flow of the shared view model, and every emitted user
 * goes through emailDetails to refresh the e-mail and address rows. The binding must be assigned
 * in onCreateView before onViewCreated or emailDetails read it.
 */
package my.beeline.hub.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ij.ChangeSimClickListener
import ij.EmailClickListener
import ij.ExitClickListener
import kotlinx.coroutines.launch
import my.beeline.hub.R
import tariff.AccessType
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.settings.databinding.FragmentProfileBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import nf.ManageAutopayClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ua.ActivityResultHandler
import z2.ManagingCardsClickListener

class ProfileFragment : BaseFragment() {

    private var binding: FragmentProfileBinding by autoCleaned()

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity get the same user state.
     */
    internal val viewModel: NewSettingsViewModel by sharedViewModel()

    private val preferences: Preferences by inject()

    private val packageInfoService by inject<PackageInfoService>()

    private val color = Color(0xFFA8A6B3)

    /**
     * Registered during construction because AndroidX rejects registerForActivityResult calls once
     * the fragment has reached STARTED.
     */
    internal val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.compose.setFragmentContent {
            InitiumTheme {
                ProfileScreenContent()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.managingCards.text = localizationManager.getString("managing_cards")
        binding.manageAutopay.text = localizationManager.getString("manage_autopay")

        binding.changeSim.text = localizationManager.getString("change_sim")
        // Requires both a MOBILE access type and a phone number equal to the sub-account, so any
        // other account type hides the row.
        binding.changeSim.isVisible =
            preferences.viewType == AccessType.MOBILE && preferences.phoneNumber == preferences.subAccount

        binding.changeSim.setOnClickListener(ChangeSimClickListener(this, 0))

        binding.managingCards.setOnClickListener(ManagingCardsClickListener(this, 2))

        binding.manageAutopay.setOnClickListener(ManageAutopayClickListener(this, 1))

        binding.tvExit.setOnClickListener(ExitClickListener(this, 0))

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarts with a fresh binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.user.collect { user ->
                emailDetails(binding, user)
            }
        }
    }

    private fun emailDetails(binding: FragmentProfileBinding, user: User) {
        val email = user.email
        // A null, empty or whitespace-only e-mail hides the text view.
        if (!email.isNullOrBlank()) {
            binding.emailTextView.text = user.email
            binding.emailTextView.visibility = View.VISIBLE
        } else {
            binding.emailTextView.visibility = View.GONE
        }

        val address = user.address
        if (address != null) {
            binding.addressTextView.text = address
            binding.addressLinearLayout.visibility = View.VISIBLE
        }

        // A null editable flag counts as not editable.
        val emailEditable = user.emailEditable ?: false
        // The e-mail row stays visible when there is an address to show or it can be edited
        if (!emailEditable && user.email == null) {
            binding.emailLinearLayout.visibility = View.GONE
        } else {
            binding.emailLinearLayout.visibility = View.VISIBLE
        }
        // Disabling the row when it is not editable stops it from taking clicks.
        binding.emailLinearLayout.isEnabled = emailEditable

        // Only an explicit false for emailVerified greys the text, while null or true use the
        // paragraph colour.
        binding.emailTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (user.emailVerified == false) R.color.gray_disabled else R.color.label_paragraph
            )
        )
        // The listener is replaced on each emission, so a click always acts on the latest user.
        binding.emailLinearLayout.setOnClickListener(EmailClickListener(0, user, this))
    }

}
