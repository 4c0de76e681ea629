/*
 * Shows a bottom sheet with the user's name, a verification badge, the masked phone number,
 * key-value info rows and grouped action buttons. newInstance stores the body and listener in
 * fields, and onViewCreated reads them to fill the bound views, so both must be set before the
 * view is built. Each button action is rewired to pass its url to the listener's onResult and then
 * dismiss. Every dismissal, that one included, ends in the listener's onCancel through onDismiss.
 */
package my.beeline.hub.ui.dialog.user_settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.DialogUserSettingsBottomBinding
import my.beeline.hub.databinding.ItemUserInfoKeyValueBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.autoCleaned

import org.koin.android.ext.android.inject

class UserSettingsBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set only by newInstance; when null, the name stays empty, the badge shows not verified and
     * no rows or buttons appear.
     */
    private var userSettingsBody: UserSettingsDialogBody? = null
    private var dialogListener: DialogListener? = null
    private var mBinding by autoCleaned<DialogUserSettingsBottomBinding>()
    private val preferences by inject<Preferences>()

    companion object {
        fun newInstance(
            body: UserSettingsDialogBody,
            listener: DialogListener,
        ): UserSettingsBottomSheetDialog {
            return UserSettingsBottomSheetDialog().apply {
                this.userSettingsBody = body
                this.dialogListener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogUserSettingsBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after any dismissal, so a chosen action yields onResult followed by onCancel.
        dialogListener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            userNameFull.text = userSettingsBody?.fullname
            // A null identified counts as not verified, since only true picks the green drawable,
            // text and color below.
            userVerificationStatus.setBackgroundResource(if (userSettingsBody?.identified == true) R.drawable.background_verification_green else R.drawable.background_verification_red)
            userVerificationStatus.text =
                getString(if (userSettingsBody?.identified == true) R.string.verified else R.string.not_verified)
            userVerificationStatus.setTextColor(
                if (userSettingsBody?.identified == true) ContextCompat.getColor(
                    requireContext(),
                    R.color.color_verification_green
                )
                else ContextCompat.getColor(requireContext(), R.color.color_verification_red)
            )
            // The number comes from Preferences, not from the body.
            userPhoneNumber.text = preferences.maskedSubAccount
            // Map keys are ignored: each InfoItem supplies both the label and the value, and rows
            // are appended in the map's iteration order.
            userSettingsBody?.info?.forEach {
                userInfoItems.addView(
                    ItemUserInfoKeyValueBinding.inflate(
                        layoutInflater,
                        userInfoItems,
                        false
                    ).apply {
                        keyText.text = it.value.text
                        valueText.text = it.value.value
                    }.root
                )
            }
            closeButton.setOnClickListener { dismiss() }

            // Callbacks are replaced before the adapter is built, so every button passes its url
            // to the listener and closes the sheet.
            userSettingsBody?.let { body ->
                body.displayItems.forEach { displayItem ->
                    displayItem.actions.forEach { action ->
                        action.action = { url ->
                            dialogListener?.onResult(url)
                            dismiss()
                        }
                    }
                }
            }
            // The adapter gets a mutable copy of the items, or an empty list when there is no
            // body.
            buttonsRv.adapter =
                DisplayAdapter(
                    buttonsRv,
                    GroupButtonsViewHolderFactory(),
                    userSettingsBody?.displayItems?.toMutableList() ?: mutableListOf()
                )
        }
    }
}
