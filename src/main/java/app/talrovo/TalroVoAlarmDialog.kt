package app.talrovo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import theme.AppTheme
import app.sport.model.TalroVoEvent
import briretec.talrovo.TalroVoComponent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import my.beeline.hub.compose.fragment.fragmentComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Constructor arguments are not saved in a Bundle, so after the fragment is recreated by the
 * system through its no-arg constructor these values are not restored and the sheet closes.
 */
class TalroVoAlarmDialog() : BottomSheetDialogFragment() {
    lateinit var component: TalroVoComponent
    lateinit var event: TalroVoEvent

    constructor(component: TalroVoComponent, event: TalroVoEvent) : this() {
        this.component = component
        this.event = event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title; the style resource is passed as a raw id.
        setStyle(STYLE_NO_TITLE, 2132082989)
        if (!::component.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded, and with collapsing skipped a downward drag dismisses it instead
        // of stopping at a peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        // Compose content needs the app theme applied here because the fragment hosts its own
        // composition.
        AppTheme {
            val state = component.state.collectAsState()
            // The dismiss action is built again only when the dialog instance changes.
            // The event is read before dismiss (the R8 SwitchAction kind 3 body).
            val onClick = remember(this@TalroVoAlarmDialog) { { component.onRemindClick(event); dismiss() } }
            talroVoAlarmScreen(event, { onClick() }, state.value)
        }
    }
}
