/*
 * Renders the Hitter screen body as a callable class that serves as Scaffold content. invoke reads
 * a single state snapshot. A non-empty title is shown as a message through the shared
 * BottomSheetSlot and is then reported back through onShowError. When header data exists, invoke
 * lays out the header, melodies, playlists and action button in a scrolling column. It wires
 * expand and collapse into the shared isExpanded flag, which HitterContent uses to drive
 * scrolling. The loader is drawn on top whether or not headerData is null.
 */
package app.hitter.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import app.hitter.ui.HitterViewModel
import app.widget.render.RadioListActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.lambdas.BottomSheetSlot

/**
 * Scaffold content: a scrollable column with the [PlaylistHeader], the melodies, the
 * playlists and the Hitter navigation action, with a loading indicator above it.
 */
internal class HitterContentLambda2(
    private val state: HitterViewModel.HitterScreenState,
    private val scope: CoroutineScope,
    private val onShowError: () -> Unit,
    private val player: BottomSheetSlot,
    private val scrollState: ScrollState,
    private val onBannerClick: () -> Unit,
    private val onMelodyClick: (String) -> Unit,
    private val onShowMoreClick: () -> Unit,
    private val onPlaylistClick: (String) -> Unit,
    private val onNavigateHitterClick: () -> Unit,
    private val isExpanded: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    /**
     * Because invoke is composable, the LaunchedEffect and remember calls below are tied to its
     * call site inside the Scaffold content slot.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        val headerData = state.headerData
        val title = state.title

        // Keyed on title, so the message fires once per distinct title. Recomposing with the same
        // title does not show it again.
        LaunchedEffect(title) {
            if (!title.isNullOrEmpty()) {
                // The job runs in the screen scope rather than the effect scope, so a new title
                // that restarts this effect does not cancel it.
                scope.launch { player.showMessage(title) }
                // This call runs right after the launch without waiting for the message, so the
                // view model is notified while the message may still be showing.
                onShowError()
            }
        }

        Box(modifier = Modifier) {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                // While headerData is null, the column stays empty and only the loader below can
                // appear.
                if (headerData != null) {
                    PlaylistHeader(
                        data = headerData,
                        onBackPressedClick = onBannerClick,
                        onAnnontationClick = null,
                    )

                    // Remembered without keys, this lambda captures the isExpanded instance that
                    // HitterContent remembers. When it is called as colapseSheet, it sets the
                    // flag, which scrolls the column to the bottom.
                    val lambda = remember { { isExpanded.value = true } }

                    RadioListActions(
                        state = state.melodiesState,
                        onMelodyClick = onMelodyClick,
                        onShowMoreClick = onShowMoreClick,
                        colapseSheet = lambda,
                        promotionalMode = state.promotionalMode,
                        isShowMoreLoading = state.isShowMoreLoading,
                    )

                    // Keyed on onPlaylistClick, so a new callback gets a new wrapper. Clearing the
                    // flag first makes the column scroll back to the top when a playlist is
                    // opened.
                    val onPlaylistItemClick = remember(onPlaylistClick) {
                        { id: String ->
                            isExpanded.value = false
                            onPlaylistClick(id)
                        }
                    }

                    HitterPlaylists(
                        state = state.playlistsState,
                        onPlaylistClick = onPlaylistItemClick,
                    )

                    // The button label is taken from the header data's info.
                    OtpActionWrapper(
                        header = headerData.info.buttonText,
                        onNavigateHitterClick = onNavigateHitterClick,
                    )
                }
            }

            // Centered loading indicator while the header is loading.
            if (state.isHeaderLoading) {
                // This box is drawn after the Column in the same Box, so it overlays the content.
                // The 268.dp top padding sets its vertical position.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 268.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(modifier = Modifier.height(48.dp), strokeWidth = 4)
                }
            }
        }
    }
}
