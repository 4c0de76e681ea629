/*
 * Bottom-sheet dialog showing the user's name, identification status, masked account, an info
 * key/value list and a grid of deep-link buttons. The caller sets state and listener, onCreateView
 * creates the binding, and onViewCreated reads state once to fill every view. Button taps flow
 * through listener.onResult, while any dismissal, including the close button, flows through
 * listener.onCancel.
 */
package ui.usersettings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.display.DisplayAdapter
import app.lifecycle3.BaseDialogFragment
import app.phone.observeLifecycle
import my.beeline.hub.R
import my.beeline.hub.ui.common.buttons.BaseButtonModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.DialogUserSettingsBottomBinding
import my.beeline.hub.databinding.ItemUserInfoKeyValueBinding
import org.koin.android.ext.android.inject
import telco.SingleActionDelegate

class UserSettingsBottomSheet : BaseDialogFragment() {

    /**
     * Injected lazily through Koin; only its masked sub-account is read.
     */
    private val preferences: Preferences by inject()

    /**
     * Plain fields read only in onViewCreated, so assign them before the view is created; a null
     * state falls back to the not-identified look with no rows or buttons.
     */
    var state: UserSettingsDialogBody? = null
    var listener: DialogCallbacks? = null

    /**
     * Assigned in onCreateView and read in onViewCreated, which the framework calls afterwards.
     */
    private var binding: DialogUserSettingsBottomBinding by observeLifecycle()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogUserSettingsBottomBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * Runs for close-button taps and other dismissals alike; DialogCallbacks.onCancel then
     * finishes the host activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            state.run {
                userNameFull.text = this?.fullname

                // Null and false identified both take the not-identified branch, here and for the
                // text and colour below.
                val statusBackground = if (this?.identified == true) {
                    R.drawable.bg_status_identified
                } else {
                    R.drawable.bg_status_not_identified
                }
                userVerificationStatus.setBackgroundResource(statusBackground)

                val statusInt = if (this?.identified == true) {
                    R.string.identified
                } else {
                    R.string.not_identified
                }
                val statusResponse = getString(statusInt)
                userVerificationStatus.text = statusResponse

                val statusTextColor = if (this?.identified == true) {
                    R.color.status_identified
                } else {
                    R.color.status_not_identified
                }
                userVerificationStatus.setTextColor(ContextCompat.getColor(requireContext(), statusTextColor))

                userPhoneNumber.text = preferences.maskedSubAccount

                // One inflated row per map entry in the map's iteration order; keys are ignored
                // and each row shows the item's text and value.
                this?.info?.forEach { e ->
                    e.run {
                        val name = this.value.text
                        val info = this.value.value
                        val rootView =
                            ItemUserInfoKeyValueBinding.inflate(layoutInflater, userInfoItems, false).run {
                                keyText.text = name
                                valueText.text = info
                                root
                            }
                        userInfoItems.addView(rootView)
                    }
                }

                closeButton.setOnClickListener {
                    dismiss()
                }

                // Wires each BaseButtonModel to forward its deep link to the listener; other item
                // types keep their own action. The adapter's list is a copy, but it holds these
                // same model objects.
                this?.displayItems?.forEach { model ->
                    model.items.forEach { item ->
                        (item as? BaseButtonModel)?.action = { deepLink: String ->
                            listener?.onResult(deepLink)
                        }
                    }
                }

                val items = DisplayAdapter(
                    buttonsRv,
                    SingleActionDelegate(25),
                    (this?.displayItems ?: emptyList()).toMutableList()
                )
                buttonsRv.adapter = items
            }
        }
    }
}
