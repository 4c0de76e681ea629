/*
 * Shows the contacts screen body inside a full-size box set up for pull-to-refresh, and crossfades
 * between the two body versions when the shared boolean state changes. The visible state,
 * presenter, context and permission launcher are held from construction and passed unchanged to
 * ContactsScreenBody on each composition.
 */
package app.ui.screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.contract.NumberCatalogContract
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState

internal class ContactsScreenContent2(
    private val visibleState: MutableState<Boolean>,
    private val presenter: NumberCatalogContract,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The refresh callback does nothing, and remember keeps the same lambda instance across
        // recompositions.
        val onRefresh: () -> Unit = remember { {} }
        // refreshing stays false and onRefresh is empty, so pulling shows the indicator while
        // dragging but starts no work.
        val refreshState = rememberPullRefreshState(
            refreshing = false,
            onRefresh = onRefresh,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .pullRefresh(refreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // Reading visibleState.value here subscribes this block to the state, so flipping it
            // from false to true animates a crossfade between the two bodies.
            Crossfade(targetState = visibleState.value, label = "") { visible ->
                ContactsScreenBody(visible, presenter, context, permissionLauncher)
            }
            // Placed after the Crossfade so it draws above the body, centred at the top of the
            // box.
            PullRefreshIndicator(
                refreshing = false,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
