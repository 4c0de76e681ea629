/*
 * Supplies a preview composable that renders the chat list screen from mock contact items.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.runtime.Composable

import java.util.LinkedList

import my.beeline.hub.feature.messenger.ui.chatlist.di.ChatsListComponent

internal object ChatsListScreenPreview {
    internal val instance: @Composable () -> Unit = {
        ChatsListScreen(
            ChatsListComponent.State(
                contacts = LinkedList(mockContactItems),
                false
            ),
            {},
            {}
        )
    }
}
