package dialog

import app.deeplink.UriIntentTarget
import app.superpower.picker.SuperPowerPickerDialog

/**
 * R8-merged one-argument callback; `kind` picks the branch and `target` is what it captured.
 * Kind 22 is the help click of the super-power picker (`SuperPowerPickerContent`): it opens the
 * group's deep link through the dialog's router.
 */
class DialogCallback(val kind: Int, val target: Any?) : Function1<String, Unit> {

    override fun invoke(deeplink: String) {
        when (kind) {
            22 -> {
                val dialog = target as SuperPowerPickerDialog
                dialog.tariffRepository.navigateTo(UriIntentTarget(deeplink))
            }
            else -> throw IllegalStateException("DialogCallback: no branch for kind $kind")
        }
    }
}
