package my.beeline.hub.ui.dialog.implementation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.DialogBody
import org.koin.android.ext.android.inject

/**
 * Callback variant of the full-screen dialog; onResult and onCancel are set through newInstance,
 * and a dialog recreated without it keeps no-op callbacks.
 */
class FullscreenDialog2 : DialogFragment() {
    private val confirmAnalytics: ConfirmAnalytics by inject()
    private val router: Router by inject()
    private val superPowerAnalytics: SuperPowerAnalytics by inject()

    var body: DialogBody? = null
    /**
     * Default to no-ops when not assigned, e.g. after recreation without newInstance.
     */
    private var onResult: (String) -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var resultDelivered = false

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
        for (group in body?.groups.orEmpty()) {
            for (action in group.actions) {
                // Calls onResult then dismiss(); the delivered flag keeps onDismiss from
                // also calling onCancel.
                action.action = { url ->
                    resultDelivered = true
                    onResult(url)
                    dismiss()
                }
            }
        }
        view.setFragmentContent {
            InitiumTheme {
                FullscreenDialog2Content(view, this@FullscreenDialog2)
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Fires before super.onDismiss unless a result was already delivered.
        if (!resultDelivered) onCancel()
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(body: DialogBody, onResultClick: (String) -> Unit, onCancelClick: () -> Unit) = FullscreenDialog2().apply {
            this.body = body
            this.onResult = onResultClick
            this.onCancel = onCancelClick
        }
    }
}

@Composable
internal fun FullscreenDialog2Content(view: ComposeView, dialog: FullscreenDialog2) =
    FullscreenDialogBodyContent(view, dialog.body)
