package my.beeline.hub.ui.dialog.implementation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates

class ConnectionWithSuperPowerContentDialog : DialogFragment() {

    private val superPowerAnalytics: SuperPowerAnalytics by inject()
    private val router: Router by inject()
    /**
     * Delegates.notNull throws IllegalStateException if read before set; only newInstance sets it,
     * so a dialog created any other way fails when first composed.
     */
    private var data: DialogBody by Delegates.notNull()
    /**
     * Set only by newInstance, with the same failure if read first.
     */
    private var name: String by Delegates.notNull()
    private var superPowerContainer: SuperPowerContainer? = null
    /**
     * Held as a field rather than in arguments, so it is null after the fragment is recreated.
     */
    private var dialogListener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_Beeline_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        // SideEffect runs after every successful recomposition, so this event can be logged more
        // than once.
        SideEffect { superPowerAnalytics.logShowAfterAttachSet(data.title) }
        InitiumTheme {
            DialogContent(
                data,
                name,
                superPowerContainer,
                superPowerAnalytics,
                router,
                dialogListener
            )
        }
    }

    companion object {

        /**
         * Fields are assigned directly instead of through a Bundle, so none survive recreation.
         */
        fun newInstance(
            order: DialogBody,
            superPowerName: String,
            superPowerContent: SuperPowerContainer?,
            dialogListener: DialogListener
        ) = ConnectionWithSuperPowerContentDialog().apply {
            this.data = order
            this.superPowerContainer = superPowerContent
            this.dialogListener = dialogListener
            this.name = superPowerName
        }
    }
}
