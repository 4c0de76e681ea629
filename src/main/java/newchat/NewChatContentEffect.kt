/*
 * Scrolls the contact list back to its first item whenever the view model emits a Finished event.
 */
package newchat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.LazyListState

@Composable
internal fun NewChatContentEffect(
    viewModel: NewChatViewModel,
    listState: LazyListState,
) {
    // Keyed on the flow instance, so collection restarts only when a different flow object is
    // passed.
    LaunchedEffect(key1 = viewModel.localization) {
        viewModel.localization.collect { event ->
            when (event) {
                NewChatViewModel.NewChatEvent.Finished -> {
                    listState.scrollToItem(index = 0)
                }
            }
        }
    }
}
