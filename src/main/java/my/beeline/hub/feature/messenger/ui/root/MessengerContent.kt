package my.beeline.hub.feature.messenger.ui.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import my.beeline.hub.feature.messenger.ui.root.di.DefaultMessengerComponent

/**
 * The content of [MessengerFragment]: the messenger root screen over a [DefaultMessengerComponent]
 * that lives as long as the fragment's view (a new view builds a new one).
 */
@Composable
internal fun MessengerContent(fragment: MessengerFragment) {
    val component = remember(fragment) {
        DefaultMessengerComponent(DefaultComponentContext(fragment.viewLifecycleOwner.essentyLifecycle()))
    }
    MessengerRootContent(component = component)
}
