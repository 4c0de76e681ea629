/*
 * A dialog fragment whose whole view is a Compose view. During composition it remembers a
 * SebRootCallback, runs it as a SideEffect, and renders ConnectionWithSuperPowerLambda inside the
 * Beeline-branded Theme. data and name are backed by FragmentArgument delegates, while sections
 * and connectionCallback are plain fields.
 */
package app.fullscreen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.ui.model.SuperPowerContainer
import args.FragmentArgument
import compose.createComposeView
import synomex.ConnectionCallback
import callbacks4.SebRootCallback
import my.beeline.hub.R
import my.beeline.hub.ui.dialog.DialogBody
import navigation4.Router
import org.koin.android.ext.android.inject
import app.screens3.SuperPowerAnalytics
import androidx.fragment.app.DialogFragment

class SuperPowerConnectionDialog : DialogFragment() {
    private val store by inject<SuperPowerAnalytics>()
    private val settings by inject<Router>()
    private var sections: SuperPowerContainer? = null
    private var data: DialogBody? by FragmentArgument(3)
    private var connectionCallback: ConnectionCallback? = null
    private var name: String? by FragmentArgument(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As with any DialogFragment, the style must be set before the dialog is built, so it is
        // set here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Beekernal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView {
            // remember(this) builds a new callback only when the receiver changes. SideEffect then
            // invokes it after every successful composition, not just the first.
            val onRetry = remember(this) { SebRootCallback(1, this) }
            SideEffect(onRetry)
            Theme(brand = Brand.BEELINE, content = ConnectionWithSuperPowerLambda(this))
        }
    }
}
