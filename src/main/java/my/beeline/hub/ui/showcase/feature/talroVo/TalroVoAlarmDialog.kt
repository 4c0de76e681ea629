/*
 * Shows the alarm screen for one event in a bottom sheet that opens fully expanded and has no
 * title. The screen reads the component's state flow. Its click goes back to the component's alarm
 * toggle for that same event.
 */
package my.beeline.hub.ui.showcase.feature.talroVo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent

/**
 * Bottom sheet that renders the alarm screen for one event; the component and event are taken
 * through the constructor, not arguments, so a sheet the system recreates has neither and closes.
 */
class TalroVoAlarmDialog() : BottomSheetDialogFragment() {
    private lateinit var component: SportShowcaseComponent
    private lateinit var event: TalroVoEvent

    constructor(component: SportShowcaseComponent, event: TalroVoEvent) : this() {
        this.component = component
        this.event = event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        // Only the component is checked, because the secondary constructor always sets both fields
        // together. A sheet made through the no-argument constructor, as on recreation, closes
        // here, since onCreateView reads both fields.
        if (!::component.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded. Skipping the collapsed state means dragging down hides
        // the sheet instead of stopping at a half height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = fragmentComposeView {
        InitiumTheme {
            // The click is bound to the event the sheet was built with. The state is read again
            // each time the component's flow emits.
            TalroVoAlarmScreen(
                event = event,
                onClick = { component.onToggleAlarm(event) },
                state = component.state.collectAsState().value,
            )
        }
    }
}
