/*
 * Maps icon names to dialog icons and declares the contract for showing superpower dialogs.
 * Implementations need a fragment manager set through initFmManager before either show method is
 * called, and results flow back to the caller through the passed callbacks as strings.
 */
package my.beeline.hub.ui.main.dashboard

import androidx.fragment.app.FragmentManager
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.ui.dialog.DefaultIcon
import my.beeline.hub.ui.dialog.ErrorIcon
import my.beeline.hub.ui.dialog.ExclamationIcon
import my.beeline.hub.ui.dialog.Icon
import my.beeline.hub.ui.dialog.NoIcon
import my.beeline.hub.ui.dialog.QuestionIcon
import my.beeline.hub.ui.dialog.SebConnectIcon
import my.beeline.hub.ui.dialog.SebDisconnectIcon
import my.beeline.hub.ui.dialog.SuccessIcon

/**
 * Matching is exact and case-sensitive, and any name not listed here, including a missing one,
 * yields NoIcon.
 */
fun getIcon(str: String): Icon {
    return when(str) {
        "failed" -> ErrorIcon()
        "question" -> QuestionIcon()

        "seb_connect" -> SebConnectIcon()

        "successful" -> SuccessIcon()
        "seb_disconnect" -> SebDisconnectIcon()
        "exclamation" -> ExclamationIcon()
        "default" -> DefaultIcon()
        else -> NoIcon()
    }
}

interface SuperPowerHolder {
    fun initFmManager(fm: FragmentManager)

    fun showSuperPowerMessageDialog(
        response: ConnectedOrderWithBanner,
        onResult: (String)->Unit,
        onCancel: ()->Unit,
    )

    fun showSuperPowerPickerDialog(
            superPowerGroup: SuperPowerGroup,
            onResult: (String)->Unit,
    )

    /**
     * Manager that the show methods place their dialogs on; it is set by initFmManager.
     */
    val localFragmentManager: FragmentManager
}
