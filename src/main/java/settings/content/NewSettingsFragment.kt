/*
 * Hosts the settings component in a fragment. The component factory comes from Koin.
 * SettingsComponentProvider creates the component when the compose view first reads it, and
 * SettingsContent then draws that component inside the app theme.
 */
package settings.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import my.beeline.hub.feature.settings.api.components.SettingsComponent
import org.koin.android.ext.android.inject
import compose.createComposeView
import app.designsystem.theme.Theme

class NewSettingsFragment : Fragment() {

    internal val componentFactory: SettingsComponent.ComponentFactory by inject()
    /**
     * The provider, and with it the component, is built once on first read and reused by later
     * recompositions.
     */
    private val viewModelLazy = lazy { SettingsComponentProvider(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        Theme {
            SettingsContent(viewModelLazy.value.settings)
        }
    }

    /**
     * Inner class, so it can use the fragment's injected componentFactory.
     */
    inner class SettingsComponentProvider(owner: NewSettingsFragment) {
        /**
         * The component is tied to the fragment's lifecycle and saved state.
         */
        val settings = componentFactory.create(
            DefaultComponentContext(
                lifecycle = owner.essentyLifecycle(),
                stateKeeper = owner.stateKeeper(),
            )
        )
    }
}
