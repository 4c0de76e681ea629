/*
 * Renders ContactsScreen over the full available size with PreviewContactComponent. Its invoke
 * operator lets the object be called like a composable function.
 */
package my.beeline.hub.feature.torlanix.screen.contact

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.torlanix.screen.contact.component.PreviewContactComponent

internal object ContactsScreenPreviewLambda {
    @Composable
    operator fun invoke() = ContactsScreen(
        component = PreviewContactComponent(),
        modifier = Modifier.fillMaxSize(),
    )
}
