/*
 * Builds the new-chat screen in Compose. NewChatScreen collects the component's state and fills a
 * scaffold with the search box as its navigation icon and, below it, either the Shimmer
 * placeholder column while isLoading is true or Content once it is false. Content collects the
 * contact list from getContacts and starts a one-time effect that shares the list's scroll state.
 * SearchBar wraps the design-system text field for a single-line query.
 */
@file:JvmName("NewChatScreenKt")

package newchat

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import designsystem.textField
import scaffold.scaffold
import shimmer.shimmer
import text.TextFieldPadding

@Composable
fun Content(viewModel: NewChatComponent) {
    val state by viewModel.state.collectAsState()
    val rosters by viewModel.getContacts().collectAsState()
    // The scroll state is remembered outside Crossfade, so the effect and every cross-faded copy
    // of the content get the same LazyListState and keep one scroll position.
    val lazyState: LazyListState = rememberLazyListState()
    // Keyed on Unit, the effect starts once when Content enters composition and is cancelled when
    // it leaves; later state changes do not restart it.
    LaunchedEffect(Unit) {
        NewChatContentEffect(viewModel, lazyState)
    }

    // A cross-fade runs whenever a new state value arrives that is not equal to the previous one.
    Crossfade(targetState = state) {
        NewChatContent(
            viewModel = viewModel,
            lazyState = lazyState,
            rosters = rosters,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewChatScreen(
    component: NewChatComponent,
    modifier: Modifier
) {
    // The State object is kept unread here; its value is read inside the navigationIcon and
    // mainContent lambdas.
    val uiState = component.state.collectAsState()

    scaffold(
        modifier = modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        navigationIcon = {
            searchBox(
                viewModel = component,
                state = uiState.value
            )
        },
        mainContent = {
            // Show placeholders while the contacts are loading
            if (uiState.value.isLoading) {
                Shimmer()
            } else {
                Content(component)
            }
        }
    )
}

@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    hint: String,
    modifier: Modifier
) {
    // One onQueryChange is handed both to the field and to searchBoxContent, so edits from either
    // place go through the same callback.
    textField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        hint = {
            Text(
                text = hint
            )
        },
        label = {
            SearchIcon()
        },
        content = {
            searchBoxContent(
                query = query,
                onQueryChange = onQueryChange,
            )
        },
        textFieldPadding = TextFieldPadding(1, 3),
        maxLines = 1
    )
}

@Composable
fun Shimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Sixteen rows of 68 dp with 8 dp gaps give 16 × 68 + 15 × 8 = 1208 dp of placeholder
        // height.
        repeat(16) {
            Box(
                modifier = shimmer(
                    modifier = Modifier
                        .height(68.dp)
                        .fillMaxWidth(),
                    showShimmer = true
                )
            )
        }
    }
}
