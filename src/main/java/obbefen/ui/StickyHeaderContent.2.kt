/*
 * Draws the sticky header of the topic filter list: a title row with the caller's subtitle and
 * action, then a search field bound to the current label.
 */
package obbefen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class StickyHeaderContent(
    private val viewModel: ObbeFenComponent.State.Localization,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val selectedLabel: String,
    private val onSelectionChanged: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The column is painted with the theme's first-level primary surface color, behind both
        // the title and search rows.
        val surface = InitiumTheme.colors.surface.lvl1.background.primary
        // The title comes from the localized topicBottomSheet text; the search row sits 8 dp below
        // it and leaves 16 dp before the first topic row.
        Column(
            modifier = Modifier
                .background(surface),
            horizontalAlignment = Alignment.Start,
            content = {
                filterHeader(
                    filterTitle = viewModel.topicBottomSheet,
                    filterSubtitle = subtitle,
                    onClick = onClick,
                )
                topicFilterSearch(
                    modifier = Modifier.padding(
                        top = 8.dp,
                        bottom = 16.dp
                    ),
                    selectedLabel = selectedLabel,
                    onSelectionChanged = onSelectionChanged,
                )
            },
        )
    }
}
