/*
 * Full-screen dialog showing the user's name, identification status with an icon, an info
 * key/value list and a grid of deep-link buttons. The caller sets state and listener before the
 * view exists; onCreateView creates the binding and onViewCreated fills it from state in one pass.
 * Button taps reach listener.onResult and every dismissal reaches listener.onCancel, which
 * finishes the host activity.
 */
package ui.usersettings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import app.display.DisplayAdapter
import app.phone.observeLifecycle
import my.beeline.hub.R
import my.beeline.hub.ui.common.buttons.BaseButtonModel
import my.beeline.hub.databinding.DialogUserSettingsBinding
import my.beeline.hub.databinding.ItemUserInfoKeyValueBinding
import telco.SingleActionDelegate

class UserSettingsDialogFragment : DialogFragment() {

    /**
     * Read only in onViewCreated; with state null the dialog shows the not-identified icon, text
     * and colour with no rows or buttons.
     */
    var state: UserSettingsDialogBody? = null
    var listener: DialogCallbacks? = null

    private var binding: DialogUserSettingsBinding by observeLifecycle()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogUserSettingsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * Back presses and other dismissals end up here, so closing the dialog also finishes the
     * activity through DialogCallbacks.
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

                // Null or false identified picks the error icon; it is placed left of the status
                // text at its intrinsic size.
                val iconDrawable = if (this?.identified == true) {
                    requireContext().getDrawable(R.drawable.ic_check_green)
                } else {
                    requireContext().getDrawable(R.drawable.ic_error_red)
                }
                userVerificationStatus.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)

                val statusInt = if (this?.identified == true) {
                    R.string.identified
                } else {
                    R.string.not_identified
                }
                val statusResponse = getString(statusInt)
                userVerificationStatus.text = statusResponse

                val statusTextColor = if (this?.identified == true) {
                    R.color.green_points
                } else {
                    R.color.red
                }
                userVerificationStatus.setTextColor(ContextCompat.getColor(requireContext(), statusTextColor))

                // Rows are appended per map entry in iteration order, showing each InfoItem's text
                // and value; map keys are not displayed.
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

                // Each BaseButtonModel's action is replaced to forward the tapped deep link to the
                // listener, where the close link finishes the activity and others navigate.
                this?.displayItems?.forEach { model ->
                    model.items.forEach { item ->
                        (item as? BaseButtonModel)?.action = { deepLink: String ->
                            listener?.onResult(deepLink)
                        }
                    }
                }

                // toMutableList copies the list but shares the models, so the adapter receives the
                // models whose actions were just set.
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
