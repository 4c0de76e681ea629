/*
 * Runs the settings screen. onCreateView inflates the data-bound layout, fills its labels from
 * localizationManager, starts the view model and hands it to the binding. onViewCreated then
 * connects the view model's LiveData and flows to progress, dialogs, navigation, logout and app
 * restart. The language sheet and the email dialog return their picks through onActivityResult,
 * where request codes route them back to the view model. onResume shows or hides the update banner
 * each time the screen comes back. The binding is only set in onCreateView, so every later
 * callback relies on that having run first.
 */
package my.beeline.hub.ui.oldsettings

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.SettingsAnalytics
import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.SettingsItemEnum
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentSettingsBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.SingleFieldDialog
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetDialog
import my.beeline.hub.utils.FingerprintUtils
import my.beeline.hub.utils.PackageUtils
import my.beeline.hub.utils.hasUpdateVersion
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SettingsFragment : BaseFragment() {

    private val updateAnalytics: UpdateAnalytics by inject()
    private val preferences: Preferences by inject()
    private val settingsAnalytics: SettingsAnalytics by inject()
    private val authManager: AuthManager by inject()
    private val exceptionHandler: ExceptionHandler by inject()
    private val packageInfoService: PackageInfoService by inject()
    private val notificationSystemService: NotificationSystemService by inject()

    private val viewModel: SettingsViewModel by viewModel()

    /**
     * Assigned in onCreateView; onResume and the blockedUiFlow collector read it, so they rely on
     * the view existing.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Created in onCreateView with an empty list, so it is replaced each time the view is
     * recreated.
     */
    lateinit var displayAdapter: DisplayAdapter

    /**
     * Apps not installed from the Play Store go to the in-app update screen. Installs from the
     * Play Store go to the rate screen instead. Either navigate call throws
     * IllegalArgumentException if the action is invalid for the current destination, so that
     * exception is only logged.
     */
    private val updateClickListener = View.OnClickListener {
        updateAnalytics.updateApp()
        if (!packageInfoService.isFromPlayStore()) {
            try {
                // Navigates only while settings is the current destination, so a second tap after
                // navigation has already moved away does nothing.
                if (findNavController().currentDestination?.id == R.id.settingsFragment) {
                    findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToUpdateAppFragment())
                    updateAnalytics.reportCurrentScreen()
                }
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        } else {
            try {
                findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToRateFragment())
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate<FragmentSettingsBinding>(inflater, R.layout.fragment_settings, container, false).apply {
            addAccount.text = localizationManager.getString("add_account_btn")
            changeAccount.text = localizationManager.getString("change_account")
            changeAccountContactNumber.text = localizationManager.getString("settings.item.contact.number")
            changeSim.text = localizationManager.getString("change_sim")
            tvAppSettings.text = localizationManager.getString("app_settings")
            tvBankCards.text = localizationManager.getString("managing_cards")
            tvAutoPayment.text = localizationManager.getString("manage_autopay")
            tvChangePin.text = localizationManager.getString("change_pin")
            fingerprintSwitcher.text = localizationManager.getString("fingerprint_title")
            tvLanguage.text = localizationManager.getString("lang_header")
            tvPush.text = localizationManager.getString("push_notif_header")
            tvExit.text = localizationManager.getString("logout_button")
            btnUpdate.text = localizationManager.getString("update")
            displayAdapter = DisplayAdapter(rvItems, SettingsDisplayViewHolderFactory(), ArrayList<DisplayItem>())
            rvItems.apply {
                adapter = displayAdapter
            }
        }

        // The switch label and icon depend on the hardware: fingerprint when a scanner exists, and
        // face unlock otherwise. This overrides the label set in the binding block above.
        if (FingerprintUtils.hasFingerPrintScanner(requireContext())) {
            binding.fingerprintSwitcher.text = localizationManager.getString("fingerprint_title")
            binding.fingerprintSwitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint_colored_24, 0, 0, 0)
        } else {
            binding.fingerprintSwitcher.text = localizationManager.getString("face_unlock_title")
            binding.fingerprintSwitcher.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_face_unlock_colorder_24, 0, 0, 0)
        }

        // Runs on every view creation, so the view model receives fresh fingerprint and
        // notification states after each recreation.
        viewModel.init(FingerprintUtils.isFingerprintAvailable(requireContext()), notificationSystemService.isEnabled())

        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Returns true only when the fragment is resumed and blockedUiFlow currently holds true; in
     * every other case it returns false.
     */
    fun onBackPressed(): Boolean {
        if (!isResumed) return false

        return if (viewModel.blockedUiFlow.value) true else false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed dialog results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            RequestCodeEnums.DIALOG_SETTINGS.id -> {
                // An OK result must carry a parcelable under the selected-value key, because the
                // non-null assertion below throws otherwise. Parcelables that are neither Region
                // nor Language fall through silently.
                data?.extras?.let { extras ->
                    when (val it = extras.getParcelable<Parcelable>(RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE)!!) {
                        is Region -> {
                            viewModel.changeRegion(it)
                        }

                        is Language -> {
                            // The chosen code is stored as tempSelectedLanguage only when it
                            // differs from the saved appLanguage. changeLanguage is called in both
                            // cases.
                            if (preferences.appLanguage != it.code) {
                                viewModel.tempSelectedLanguage = it.code
                            }
                            viewModel.changeLanguage(it)
                        }
                    }
                }
            }

            RequestCodeEnums.DIALOG_CHANGE_EMAIL.id -> {
                // A result without an entered string is dropped.
                data?.getStringExtra(SingleFieldDialog.KEY_INTENT_ENTERED_VALUE)?.let {
                    viewModel.changeEmail(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasUpdateVersion(preferences, packageInfoService)) {
            binding.clUpdate.visibility = View.VISIBLE
            // Drops the last dotted segment: "3.12.4" splits into three parts, subList(0, 2) keeps
            // "3" and "12", giving "3.12". A version name with no dot becomes an empty string.
            val currentVersionParts = packageInfoService.versionName.split(".")
            val currentVersion = currentVersionParts.subList(0, currentVersionParts.size - 1).joinToString(".")
            binding.tvUpdate.text = String.format(localizationManager.getString("version_old_pattern"), currentVersion)
            // The listener is attached again on every resume while an update is available.
            binding.btnUpdate.setOnClickListener(updateClickListener)
        } else {
            binding.clUpdate.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This collector uses the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Pull-to-refresh is disabled while the UI is blocked
            viewModel.blockedUiFlow.collect { blocked ->
                binding.root.isEnabled = !blocked
            }
        }
        // Inside this block, unqualified calls resolve against the view model first and the
        // fragment second.
        with(viewModel) {
            logoutBtnClick.observe(viewLifecycleOwner, {
                showLogoutDialog()
            })

            settingsItemClicked.observe(viewLifecycleOwner, {
                // A null from getContentIfNotHandled matches neither branch, so an event that was
                // already handled opens no dialog.
                when (it.getContentIfNotHandled()) {
                    SettingsItemEnum.LANGUAGES -> showLanguages()

                    SettingsItemEnum.CHANGE_EMAIL -> showChangeEmailDialog()
                }
            })

            // On success, the loaded settings go to handleSuccessSettings only if data is
            // non-null. On error, the view model is reset and the exception handler reports the
            // error in this context.
            resourceGetSettings.observe(viewLifecycleOwner, {
                when (it.status) {
                    Status.LOADING -> handleLoading()
                    Status.SUCCESS -> {
                        handleSuccess()
                        it.data?.let { settings ->
                            viewModel.handleSuccessSettings(settings)
                        }
                    }
                    Status.ERROR -> {
                        viewModel.handleError()
                        exceptionHandler.processExceptionKotlin(requireContext(), it)
                    }
                    else -> Unit
                }
            })

            // A successful account change continues with changeAccountWithContactNumber. A failed
            // one also runs handleSettingsException before the error is reported.
            changeAccountResource.observe(viewLifecycleOwner, {
                when (it.status) {
                    Status.LOADING -> viewModel.handleLoading()
                    Status.SUCCESS -> {
                        viewModel.handleSuccess()
                        viewModel.changeAccountWithContactNumber()
                    }
                    Status.ERROR -> {
                        viewModel.handleError()
                        viewModel.handleSettingsException()
                        exceptionHandler.processExceptionKotlin(requireContext(), it)
                    }
                    else -> Unit
                }
            })

            // Any account-change event restarts the app on the dashboard.
            changeAccountEvent.observe(viewLifecycleOwner, {
                restartMainActivity()
            })

            // Saving settings follows the same success and error paths as loading them, including
            // handleSettingsException on error.
            resourcePostSettings.observe(viewLifecycleOwner, {
                when (it.status) {
                    Status.LOADING -> handleLoading()
                    Status.SUCCESS -> {
                        handleSuccess()
                        it.data?.let { settings ->
                            viewModel.handleSuccessSettings(settings)
                        }
                    }

                    Status.ERROR -> {
                        viewModel.handleError()
                        viewModel.handleSettingsException()
                        exceptionHandler.processExceptionKotlin(requireContext(), it)
                    }

                    else -> Unit
                }
            })

            logoutResource.observe(viewLifecycleOwner, {
                // The event comes only after the server logout request succeeds; on error the
                // user stays signed in.
                it.getContentIfNotHandled()?.let {
                    handleSuccess()
                    // The call is qualified because the view model also has a logout(), and that
                    // one would be chosen inside with(viewModel).
                    this@SettingsFragment.logout()
                }
            })

            // Each loading event is read once. LOADING shows the progress indicator, while ERROR
            // and SUCCESS both hide it.
            loadingStatus.observe(viewLifecycleOwner, {
                it.getContentIfNotHandled()?.let { status ->
                    when (status) {
                        Status.LOADING -> showProgress()
                        Status.ERROR, Status.SUCCESS -> hideProgress()
                        else -> Unit
                    }
                }
            })

            errorLiveData.observe(viewLifecycleOwner, {
                exceptionHandler.processExceptionKotlin(requireContext(), it)
            })

            updateLocaleResource.observe(viewLifecycleOwner, {
                // The event comes after a successful locale update, which restarts the app so the
                // new language is applied everywhere.
                it.getContentIfNotHandled()?.let {
                    handleSuccess()
                    restartMainActivity()
                }
            })
        }

        // These collectors use the fragment's scope, not the view's, and pause whenever the
        // lifecycle drops below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.navigationFlow.collect { screen ->
                router.navigateTo(screen)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.restartAppFlow.collect {
                restartMainActivity()
            }
        }

        // Both analytics calls fire on every view creation, including recreations.
        settingsAnalytics.reportCurrentScreen()
        settingsAnalytics.openSettings()
    }

    private fun logout() {
        authManager.logout()
    }

    /**
     * The dashboard replaces the current screen first, and then the process is killed so the next
     * launch starts fresh.
     */
    private fun restartMainActivity() {
        router.replace(DashboardScreen())
        PackageUtils.killApplication()
    }

    private fun showChangeEmailDialog() {
        // The dialog opens only when the view model has a user. It is prefilled with the user's
        // email, or with an empty string when none is set.
        viewModel.user?.let { user ->
            val dialog = SingleFieldDialog.newInstance(
                localizationManager.getString("enter_your_email"),
                localizationManager.getString("email_hint"),
                user.email ?: ""
            )
            // The request code makes the entered email arrive in onActivityResult under
            // DIALOG_CHANGE_EMAIL.
            dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_CHANGE_EMAIL.id)
            dialog.show(parentFragmentManager, "")
        }
    }

    private fun showLanguages() {
        // The result comes back under DIALOG_SETTINGS, the same code used for Region picks, and is
        // split by type in onActivityResult.
        val dialog = RecyclerBottomSheetDialog.newInstance(viewModel.availableLanguages)
        dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_SETTINGS.id)
        dialog.show(parentFragmentManager, "")
    }

    private fun showLogoutDialog() {
        // No dialog appears once the fragment is detached. Confirming calls viewModel.logout, and
        // its outcome arrives through logoutResource.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(localizationManager.getString("exit_title"))
                .setPositiveButton(localizationManager.getString("ok")) { _, _ ->
                    viewModel.logout()
                }
                .setNegativeButton(localizationManager.getString("cancel")) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance() = SettingsFragment()
    }
}
