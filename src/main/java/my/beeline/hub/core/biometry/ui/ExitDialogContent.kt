package my.beeline.hub.core.biometry.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import localization.Translator

/**
 * Content of [ConfirmExitDialog]: the question and its two answers over [ConfirmExitScreen], with
 * the sheet's drag handle on top. Confirming hands the finish to the [BiometryFinishListener] that
 * shows the dialog (its parent fragment, else its activity), or closes the activity when there is
 * none; staying only dismisses the dialog.
 */
@Composable
internal fun ExitDialogContent(dialog: ConfirmExitDialog, translator: Translator) {
    val onConfirm = remember(dialog) {
        {
            val activity = dialog.requireActivity()
            val listener = dialog.parentFragment as? BiometryFinishListener
                ?: activity as? BiometryFinishListener
            dialog.dismiss()
            if (listener != null) listener.onFinishClicked() else activity.finish()
        }
    }
    val onStay = remember(dialog) { { dialog.dismiss() } }
    ConfirmExitScreen(
        onBackClick = onConfirm,
        onStayClick = onStay,
        title = translator.translate("are_you_sure_you_want_cancel_process"),
        confirmText = translator.translate("yes_cancel_process_and_go_back"),
        cancelText = translator.translate("stay_on_this_page"),
        content = { ConfirmExitDialogBackground.instance() },
    )
}
