package my.beeline.hub.ui.dialog.implementation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import org.koin.android.ext.android.inject

/**
 * Full-screen dialog that reports exactly one outcome to listener: onResult with an action's url,
 * or onCancel when dismissed without one.
 */
class FullscreenDialog : DialogFragment() {
    private val confirmAnalytics: ConfirmAnalytics by inject()
    private val router: Router by inject()
    private val superPowerAnalytics: SuperPowerAnalytics by inject()

    var body: DialogBody? = null
    var listener: DialogListener? = null
    /**
     * Set before dismiss() so onDismiss can tell a chosen action from a plain close and skip
     * onCancel.
     */
    private var resultSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Beeline_Dialog)
        confirmAnalytics.reportCurrentScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Rebinds every action on each view creation, so handlers always call the current listener
        // and this instance's dismiss; a null body leaves no actions.
        for (group in body?.groups.orEmpty()) {
            for (action in group.actions) {
                action.action = { url ->
                    listener?.onResult(url)
                    resultSubmitted = true
                    dismiss()
                }
            }
        }
        view.setFragmentContent {
            InitiumTheme {
                FullscreenDialogContent(view, this@FullscreenDialog)
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super so any dismissal without a submitted result, including back press or
        // outside tap, counts as a cancel.
        if (!resultSubmitted) listener?.onCancel()
    }

    companion object {
        /**
         * body and listener are plain fields, not arguments, so they are lost if the system
         * recreates the fragment.
         */
        fun newInstance(body: DialogBody, listener: DialogListener) = FullscreenDialog().apply {
            this.body = body
            this.listener = listener
        }
    }
}
