/*
 * Shows a fullscreen dialog that asks the user to grant a permission, or to open settings after a
 * permission was disabled. newInstance stores the permission type, callback and optional body in
 * fields, and onCreateView inflates the binding. onViewCreated then chooses an illustration and
 * localization keys for each PermissionTypes value, fills the views through setupContent, and
 * wires both buttons to DialogAction. All visible text is resolved from keys by the Koin-injected
 * LocalizationManager. The order matters: setupContent reads the binding, so content can only be
 * filled after onCreateView has run.
 */
package my.beeline.hub.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.PermissionsAnalytics
import my.beeline.hub.core.common.PermissionBody
import my.beeline.hub.databinding.LayoutPermissionDialogBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class PermissionDialog : DialogFragment(R.layout.layout_permission_dialog) {
    /**
     * Assigned in onCreateView; onViewCreated and setupContent read it.
     */
    private var binding by autoCleaned<LayoutPermissionDialogBinding>()
    /**
     * Set only by newInstance; when null, onViewCreated hits the else branch and no content is
     * filled.
     */
    private var permissionType: PermissionTypes? = null
    /**
     * When null, both button clicks do nothing because of the safe calls.
     */
    private var dialogAction: DialogAction? = null
    /**
     * Only the Contacts type reads this; its image, title and detail values each override a
     * default.
     */
    private var permissionBody: PermissionBody? = null

    private val localizationManager by inject<LocalizationManager>()
    private val permissionsAnalytics by inject<PermissionsAnalytics>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the fullscreen, no-title theme is in place before the dialog window
        // is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // This changes the host activity's window, not the dialog's.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect, and here
        // it is set to white.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Request types use setupContent's default accept key "permission_accept". The Settings
        // types use the settings illustration and "permission_disabled_accept" for the allow
        // button.
        when (permissionType) {
            PermissionTypes.Camera -> setupContent(this, R.drawable.illustration_camera_permission, "access_camera_title", "access_camera_detailTitle")
            PermissionTypes.Photo -> setupContent(this, R.drawable.illustration_photo_permission, "access_library_title", "access_library_detailTitle")
            // Each body field falls back on its own. A body with only a title keeps the contacts
            // illustration and "access_contacts_detailTitle". The body's title and detailTitle are
            // used as localization keys, not as display text.
            PermissionTypes.Contacts -> setupContent(
                this,
                permissionBody?.imageResId ?: R.drawable.illustration_contacts_permission,
                permissionBody?.title ?: "access_contacts_title",
                permissionBody?.detailTitle ?: "access_contacts_detailTitle")
            PermissionTypes.Notifications -> setupContent(this, R.drawable.illustration_notification_permission, "access_notification_title", "access_notification_detailTitle")
            PermissionTypes.Location -> setupContent(this, R.drawable.illustration_location_permission, "access_location_title", "access_location_detailTitle")
            PermissionTypes.SettingsCamera -> setupContent(this, R.drawable.illustration_settings, "permission_disabled_camera_title",
                "permission_disabled_camera_detailTitle",
                "permission_disabled_accept")
            PermissionTypes.SettingsPhoto -> setupContent(this, R.drawable.illustration_settings, "permission_disabled_library_title",
                "permission_disabled_library_detailTitle",
                "permission_disabled_accept")
            PermissionTypes.SettingsContacts -> setupContent(this, R.drawable.illustration_settings, "permission_disabled_contacts_title",
                "permission_disabled_contacts_detailTitle",
                "permission_disabled_accept")
            PermissionTypes.SettingsNotifications -> setupContent(this, R.drawable.illustration_settings, "permission_disabled_notification_title",
                "permission_disabled_notification_detailTitle",
                "permission_disabled_accept")
            PermissionTypes.SettingsLocation -> setupContent(this, R.drawable.illustration_settings, "permission_disabled_location_title",
                "permission_disabled_location_detailTitle",
                "permission_disabled_accept")
            else -> Unit
        }
        // Allow confirms only while the dialog window exists; cancel reports a dismissal.
        binding.allowButton.setOnClickListener { dialog?.let { dialogAction?.onResult() } }
        binding.cancelButton.setOnClickListener { dialogAction?.onCancel() }
    }

    /**
     * The return type is LinearLayout because the binding's root is typed that way. The binding is
     * assigned before returning so that onViewCreated can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = LayoutPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(
            permissionTypes: PermissionTypes,
            dialogAction: DialogAction,
            permissionBody: PermissionBody?
        ): PermissionDialog {
            val dialog = PermissionDialog()
            dialog.permissionType = permissionTypes
            dialog.dialogAction = dialogAction
            dialog.permissionBody = permissionBody
            return dialog
        }

        /**
         * Lives in the companion object, so the dialog is passed in explicitly; it must be called
         * after the binding exists. The image is applied as the view's background. The decline
         * button always uses the "permission_decline" key, whatever the type.
         */
        fun setupContent(
            dialog: PermissionDialog,
            @DrawableRes imageRes: Int = R.drawable.illustration_settings,
            titleKey: String,
            descKey: String,
            acceptKey: String = "permission_accept",
        ) {
            dialog.binding.permissionPhotoImageView.setBackgroundResource(imageRes)
            dialog.binding.permissionTitleTextView.text = dialog.localizationManager.getString(titleKey)
            dialog.binding.permissionDescriptionTextView.text = dialog.localizationManager.getString(descKey)
            dialog.binding.allowButton.text = dialog.localizationManager.getString(acceptKey)
            dialog.binding.cancelButton.text = dialog.localizationManager.getString("permission_decline")
        }
    }
}
