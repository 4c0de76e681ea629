/*
 * Shows superpower dialogs on a stored fragment manager, so initFmManager must run first. Each
 * show method builds either a fullscreen message dialog or a picker dialog and forwards the
 * caller's callbacks to it. It attaches the dialog under a fixed tag only when no fragment with
 * that tag is present, so a second call while one is open shows nothing new.
 */
package my.beeline.hub.ui.main.dashboard

import androidx.fragment.app.FragmentManager
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.ui.common.buttons.factory.ActionConverter
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.implementation.FullscreenDialog2
import my.beeline.hub.ui.main.offers.tariffdetail.SuperPowerPickerDialog
import kotlin.properties.Delegates

class SuperPowerHolderImpl : SuperPowerHolder {
    /**
     * Reading this before initFmManager throws IllegalStateException.
     */
    override var localFragmentManager: FragmentManager by Delegates.notNull()

    override fun initFmManager(fm: FragmentManager) {
        localFragmentManager = fm
    }

    override fun showSuperPowerMessageDialog(
        response: ConnectedOrderWithBanner,
        onResult: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Text is message if set, else the messages list joined with newlines, so ["a","b"] gives
        // "a" and "b" on two lines; it is null when both are absent.
        val fragment = FullscreenDialog2.newInstance(
            body = DialogBody(
                getIcon(response.icon ?: ""),
                response.title,
                response.message ?: response.messages?.joinToString("\n"),
                ActionConverter.convertActions(response.actions),
                response.banner,
            ),
            onResultClick = onResult,
            onCancelClick = onCancel,
        )
        if (localFragmentManager.findFragmentByTag(SUPERPOWER_MESSAGE_DIALOG_TAG) == null) {
            fragment.show(localFragmentManager, SUPERPOWER_MESSAGE_DIALOG_TAG)
        }
    }

    override fun showSuperPowerPickerDialog(
        superPowerGroup: SuperPowerGroup,
        onResult: (String) -> Unit
    ) {
        val fragment = SuperPowerPickerDialog.newInstance(
            superPowerGroup,
            onSocSave = onResult
        )
        // Same one-at-a-time guard as the message dialog, under its own tag.
        if (localFragmentManager.findFragmentByTag(SUPERPOWER_PICKER_DIALOG_TAG) == null) {
            fragment.show(localFragmentManager, SUPERPOWER_PICKER_DIALOG_TAG)
        }
    }

    companion object {
        private const val SUPERPOWER_MESSAGE_DIALOG_TAG = "SuperPowerMessageDialog"
        private const val SUPERPOWER_PICKER_DIALOG_TAG = "SuperPowerPickerDialog"
    }
}
