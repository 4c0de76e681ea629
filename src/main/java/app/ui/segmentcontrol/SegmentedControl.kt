/*
 * Draws a full-width, 40dp-high row of text segments, one per entry in tabs, and highlights the
 * segment at selectedIndex with a different background, medium-weight primary text and a bordered
 * indicator. Selection is not stored here. A tap only reports its index through onTabSelected, so
 * the caller must pass the new selectedIndex back in for the highlight to move. Shapes and surface
 * colors come from AppTheme, while text style and color come from InitiumTheme.
 */
package app.ui.segmentcontrol

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme

@Composable
fun SegmentedControl(
    tabs: ImmutableList<SegmentedControlItemState>,
    selectedIndex: Int,
    onTabSelected: (index: Int) -> Unit,
    @SuppressLint("ModifierParameter") modifiers: Modifier = Modifier
) {
    Column(
        modifier = modifiers
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The same medium shape clips the row, each tab and the indicator, so their corners match.
        val tabRowShape = AppTheme.shapes.medium
        // Used as the row's container color. Unselected tabs use the same lvl2 level, so only the
        // selected tab stands out from the track.
        val dimmedBorderColor = AppTheme.colors.surface.on.defaultColor.lvl2
        // tabPositions is indexed by selectedIndex, so it must lie in 0 until tabs.size. With
        // three tabs, selectedIndex 3 throws. An empty divider means no line is drawn under the
        // row.
        TabRow(
            selectedTabIndex = selectedIndex,
            indicator = { tabPositions ->
                val currentTabPosition = tabPositions[selectedIndex]
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(currentTabPosition)
                        .fillMaxWidth()
                        .padding(2.dp)
                        .clip(AppTheme.shapes.medium)
                        .border(1.dp, AppTheme.colors.border.default, AppTheme.shapes.medium)
                )
            },
            divider = {},
            modifier = Modifier
                .height(40.dp)
                .clip(tabRowShape),
            containerColor = dimmedBorderColor,
            tabs = {
                tabs.forEachIndexed { index, item ->
                    val backgroundColor = when {
                        // The selected tab gets lvl1, a different surface level from the lvl2
                        // track.
                        selectedIndex == index -> AppTheme.colors.surface.on.defaultColor.lvl1
                        else -> AppTheme.colors.surface.on.defaultColor.lvl2
                    }
                    val isSelected = selectedIndex == index
                    // The 2dp padding equals the indicator's inset, so the background and the
                    // border outline cover the same area.
                    Tab(
                        selected = isSelected,
                        onClick = {
                            onTabSelected(index)
                        },
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(AppTheme.shapes.medium)
                            .background(backgroundColor),
                        content = {
                            Row {
                                val typography = InitiumTheme.typography
                                val typographyStyle = when {
                                    isSelected -> typography.body2Medium
                                    else -> typography.body2
                                }
                                val colors = InitiumTheme.colors.textColors
                                val textColor = when {
                                    isSelected -> colors.primary
                                    else -> colors.paragraph
                                }
                                Text(
                                    text = item.text,
                                    style = typographyStyle,
                                    color = textColor
                                )
                            }
                        }
                    )
                }
            }
        )
    }
}
