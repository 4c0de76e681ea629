/*
 * Fills a fullscreen dialog with a user's name, verification status, key-value info rows and a
 * button list, all read from the body that newInstance stores. The listener is also set only by
 * newInstance, and nothing else writes it or the body. The view is inflated in onCreateView and
 * filled in onViewCreated, so the binding must exist before onViewCreated reads it. Every button
 * action is rewired to pass its url to the listener and dismiss the dialog. Any dismissal then
 * reaches onDismiss, which calls onCancel, so a button tap reports onResult first and then
 * onCancel.
 */
package my.beeline.hub.ui.dialog.user_settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.databinding.DialogUserSettingsBinding
import my.beeline.hub.databinding.ItemUserInfoKeyValueBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.autoCleaned

class UserSettingsFullscreenDialog : DialogFragment() {
    private var listener: DialogListener? = null
    private var body: UserSettingsDialogBody? = null
    private var binding by autoCleaned<DialogUserSettingsBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the framework builds the dialog, for the
        // fullscreen no-title theme to apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the dismiss() call made after a button's
        // onResult.
        listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            userNameFull.text = body?.fullname

            // A null body or a null identified value both count as not verified, so the red icon
            // is shown.
            val verificationIcon = if (body != null && body?.identified == true) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_verification_green)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_verification_red)
            }
            userVerificationStatus.setCompoundDrawablesWithIntrinsicBounds(verificationIcon, null, null, null)
            userVerificationStatus.text =
                getString(if (body != null && body?.identified == true) R.string.verified else R.string.not_verified)

            // The text color uses the same test as the icon and label, so all three agree.
            val color = if (body != null && body?.identified == true) {
                ContextCompat.getColor(requireContext(), R.color.green_pistachio)
            } else {
                ContextCompat.getColor(requireContext(), R.color.red_orange)
            }
            userVerificationStatus.setTextColor(color)

            // Map keys are ignored, and rows appear in the map's iteration order. Each row is
            // inflated without attaching and then added explicitly.
            body?.info?.entries?.forEach { (_, keyValueItem) ->
                userInfoItems.addView(
                    ItemUserInfoKeyValueBinding.inflate(
                        layoutInflater,
                        userInfoItems,
                        false
                    ).apply {
                        keyText.text = keyValueItem.text
                        valueText.text = keyValueItem.value
                    }.root
                )
            }

            // Every button action is routed through this dialog
            body?.displayItems?.forEach { item ->
                item.actions.forEach { actionModel ->
                    actionModel.action = { url ->
                        listener?.onResult(url)
                        dismiss()
                    }
                }
            }
            // The actions are replaced before this line, and the copied list holds the same item
            // objects, so the adapter sees the rewired actions. A null body gives an empty list.
            buttonsRv.adapter = DisplayAdapter(
                buttonsRv,
                GroupButtonsViewHolderFactory(),
                body?.displayItems?.toMutableList() ?: mutableListOf()
            )
        }
    }

    companion object {
        /**
         * The body and listener are kept only in fields, not in fragment arguments.
         */
        fun newInstance(body: UserSettingsDialogBody, listener: DialogListener): UserSettingsFullscreenDialog {
            val userSettingsFullscreenDialog = UserSettingsFullscreenDialog()
            userSettingsFullscreenDialog.listener = listener
            userSettingsFullscreenDialog.body = body
            return userSettingsFullscreenDialog
        }
    }
}
