/*
 * Settings screen fragment that inflates its layout and launches three observer coroutines on the
 * lifecycle scope. It attaches switch and click listener objects, each built around the fragment,
 * and applies region or language picks from a bottom sheet result to the shared view model. The
 * binding is created in onCreateView and must exist before onViewCreated and onResume read it.
 * Notification visibility is checked again on every resume.
 */
package my.beeline.hub.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import ij.CategoriesClickListener
import ij.FingerprintSwitchListener
import ij.LogoutClickListener
import ij.ObserveSettingsCoroutine
import ij.ObserveStateCoroutine
import ij.PushSwitchListener
import kotlinx.coroutines.launch
import mi.RefreshClickListener
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.settings.databinding.FragmentSettingsApplicationBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetDialog
import my.beeline.hub.utils.FingerprintUtils
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingsApplicationFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and held through the autoCleaned delegate, then read by
     * onViewCreated, onResume and the listener objects.
     */
    internal var binding: FragmentSettingsApplicationBinding by autoCleaned()

    internal val preferences: Preferences by inject()
    private val authManager: AuthManager by inject()
    internal val exceptionHandler: ExceptionHandler by inject()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and its state is
     * shared with other fragments there.
     */
    internal val viewModel: NewSettingsViewModel by sharedViewModel()

    /**
     * Returns the current value of blockedUiFlow, so the answer follows the view model's state at
     * the moment of the call.
     */
    fun onBackPressed(): Boolean {
        return viewModel.blockedUiFlow.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentSettingsApplicationBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    /**
     * Because onResume runs each time the fragment returns to the foreground, the notification
     * section tracks the current system setting, for example after the user changes it in system
     * settings and comes back.
     */
    override fun onResume() {
        super.onResume()
        val notificationMainContainer = binding!!.notificationMainColumnContainer
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        notificationMainContainer.isVisible = notificationsEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ObserveStateCoroutine runs only while the fragment is started, through
        // launchWhenStarted. The other two coroutines run from launch until the lifecycle scope is
        // cancelled.
        lifecycleScope.launch(block = ObserveSettingsCoroutine(this@SettingsApplicationFragment, null))
        lifecycleScope.launchWhenStarted(ObserveStateCoroutine(this@SettingsApplicationFragment, null))
        lifecycleScope.launch(block = ObserveBlockedCoroutine(this@SettingsApplicationFragment, null))
        val contextReq = requireContext()
        // A device with a fingerprint scanner gets the fingerprint title and icon, and any other
        // device gets the face unlock ones. Whether the switch is shown at all is decided
        // separately below by isFingerprintAvailable.
        val hasFingerPrintScanner = FingerprintUtils.hasFingerPrintScanner(contextReq)
        if (hasFingerPrintScanner) {
            binding!!.fingerprintSwitcher.text =
                localizationManager!!.getString("fingerprint_title")
            binding!!.fingerprintSwitcher.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_fingerprint_icon,
                0,
                0,
                0
            )
        } else {
            binding!!.fingerprintSwitcher.text =
                localizationManager!!.getString("face_unlock_title")
            binding!!.fingerprintSwitcher.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_face_id_icon,
                0,
                0,
                0
            )
        }
        // The stored preference is applied before the change listener is attached, so this initial
        // value does not reach FingerprintSwitchListener.
        binding!!.fingerprintSwitcher.isChecked = preferences.isFingerprint

        binding!!.fingerprintSwitcher.visibility =
            if (FingerprintUtils.isFingerprintAvailable(requireContext())) View.VISIBLE else View.GONE
        binding!!.fingerprintSwitcher.setOnCheckedChangeListener(FingerprintSwitchListener(this))
        binding!!.langConstraintLayout.setOnClickListener(RefreshClickListener(this, 2))
        binding!!.switchPush.setOnCheckedChangeListener(PushSwitchListener(this))
        binding!!.managingCards.setOnClickListener(CategoriesClickListener(this, 0))
        binding!!.tvExit.setOnClickListener(LogoutClickListener(this, 0))
        // The bottom sheet returns either a selected region or a selected language
        setFragmentResultListener(
            requestKey = RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE,
            listener = {
                _, bundle ->
                val parcelable = bundle.getParcelable<Parcelable>(
                    RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE
                )!!
                if (parcelable is Region) {
                    // A result bundle without the value fails the non-null assertion above with a
                    // NullPointerException. A region is passed straight to the view model.
                    viewModel.changeRegion(parcelable)
                } else if (parcelable is Language) {
                    // tempSelectedLanguage is set only when the picked code differs from the
                    // stored one. With "en" stored, picking "kk" records "kk", while picking "en"
                    // leaves it unchanged, but changeLanguage is still called in both cases.
                    if (preferences.appLanguage != parcelable.code) {
                        viewModel.tempSelectedLanguage = parcelable.code
                    }
                    viewModel.changeLanguage(parcelable)
                }
            })
    }

    internal fun logout() {
        authManager.logout()
    }

    /**
     * Writes to the binding it is given rather than the fragment's own property, and only the push
     * switch is filled from the response.
     */
    internal fun setData(binding: FragmentSettingsApplicationBinding, response: SettingsResponse) {
        // Push notifications count as allowed when the server gives no value
        binding.switchPush.isChecked = response.isClientPushAllowed ?: true
    }
}
