/*
 * Hosts the messenger screen as a Compose view and drives its setup from a coroutine started once
 * the view exists. onViewCreated copies the auth token into Prefs, marks the application visible
 * and hands the fragment to MessengerInitCoroutine, which can then reach the fragment's internal
 * use cases and helpers. The helpers show a generic error toast, ask for the contacts permission
 * and show onboarding once. The contacts permission dialog is built lazily, reused, and shown
 * again after each result until the permission is granted or the user cancels.
 */
package my.beeline.hub.feature.messenger.ui.root

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalderio.flycommons.Prefs
import com.talvotra.AppUtils
import kotlinx.coroutines.launch
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.core.common.PermissionBody
import my.beeline.hub.core.permission.DialogAction
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.messenger.MessengerPreferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.feature.messenger.data.XmppManager
import my.beeline.hub.feature.messenger.domain.LoadMessengerConfigurationUseCase
import my.beeline.hub.feature.messenger.domain.LoginUserUseCase
import my.beeline.hub.feature.messenger.domain.RegisterUserUseCase
import my.beeline.hub.feature.messenger.ui.onboarding.MessengerOnBoardingDialog
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.inject
import startup.MessengerInitCoroutine

class MessengerFragment : Fragment(), DialogAction {
    private val xmppManager by inject<XmppManager>()
    private val preferences by inject<Preferences>()
    internal val messagePreferences by inject<MessengerPreferences>()
    /**
     * Lazy, so requireActivity runs only on first use, when the fragment is attached; the same
     * dialog instance is then shown and dismissed for every request.
     */
    private val permissionDialog by lazy {
        PermissionDialogFactory.getPermissionDialog(
            requireActivity(),
            Manifest.permission.READ_CONTACTS,
            PermissionBody(
                title = "messeges.permission.contact.title",
                detailTitle = "messeges.permission.contact.detail",
                imageResId = R.drawable.illustration_messanger_contact_permission,
                allowText = "permission_accept",
                denyText = "permission_decline",
            ),
        )
    }
    private val onBoardingDialog by lazy { MessengerOnBoardingDialog() }
    internal val registerUserUseCase by inject<RegisterUserUseCase>()
    internal val loadMessengerConfigurationUseCase by inject<LoadMessengerConfigurationUseCase>()
    internal val loginUserUseCase by inject<LoginUserUseCase>()
    private val localizationManager by inject<LocalizationManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            // Passes the fragment itself so the content can call back into its internal helpers.
            MessengerContent(this)
        }
    }

    override fun onDialogCancel() {
        permissionDialog.dismiss()
    }

    override fun onPermissionResult(permissions: List<String>) {
        permissionDialog.dismiss()
        // Re-checks the real grant state instead of reading the permissions list; while
        // READ_CONTACTS is still denied the dialog reappears, so only a grant or onDialogCancel
        // ends the cycle.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionDialog.show(childFragmentManager, "PermissionDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored before the init coroutine is launched, so the value is already in Prefs for the
        // whole run.
        Prefs.save("BEELINE_TOKEN_AUTH", preferences.authToken)
        AppUtils.setApplicationVisible(true)
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed; each new view creation launches another run.
        lifecycleScope.launch(block = MessengerInitCoroutine(this@MessengerFragment))
    }

    internal fun showError() {
        Toast.makeText(requireContext(), localizationManager.getString("generic_error"), Toast.LENGTH_LONG).show()
    }

    internal fun checkContactPermission() {
        // Shows the dialog only when READ_CONTACTS is not yet granted; when it is granted, nothing
        // happens.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionDialog.show(childFragmentManager, "PermissionDialog")
        }
    }

    // Shows the onboarding dialog only on the first visit.
    internal fun showMessengerOnBoarding() {
        if (messagePreferences.isFirstSeen) {
            // The flag is cleared before showing, so onboarding will not appear again even if this
            // show call does not complete.
            messagePreferences.isFirstSeen = false
            onBoardingDialog.show(childFragmentManager, MessengerOnBoardingDialog::class.simpleName)
        }
    }

    companion object {
        /**
         * Getter, so every access builds a new fragment rather than returning a shared one.
         */
        val newInstance: Fragment
            get() = MessengerFragment()
    }
}
