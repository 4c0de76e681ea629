/*
 * Two stateless composables lay out a consumption section from data passed in, and they report
 * clicks through callbacks. InternetSectionContent reads the grouped transactions from
 * ConsumptionState. When there are none, it shows the period selector above an empty-list message.
 * Otherwise it shows a scrolling list whose first item is the period selector, followed by
 * transactions grouped by date. TotalSpentResourcesWithCategories draws an optional total block
 * beside a legend of categories, where each category gets a coloured dot taken in turn from seven
 * decorative theme colours.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.text.Text
import consumption.ConsumptionContract.CategoryData
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme
import app.transaction.compose.transactionListByDate
import app.transaction.compose.EmptyTransactionListContent
import app.dorleren.ui.SelectedPeriod

@Composable
internal fun InternetSectionContent(
    state: ConsumptionState,
    onSelectPeriodClick: () -> Unit,
    onTransactionClick: (TransactionDetails) -> Unit,
    modifier: Modifier,
) {
    // The safe call turns a null internetSectionData into null, so a missing section and an empty
    // list both end up in the empty branch.
    val groupedTransactions = state.internetSectionData?.groupedTransactions
    when {
        // The isNullOrEmpty contract smart-casts groupedTransactions to non-null in the else
        // branch, which lets it be passed to transactionListByDate without a null check.
        groupedTransactions.isNullOrEmpty() -> {
            // A plain Column is used here because nothing scrolls; fillMaxSize on the empty
            // content takes the height left after the selector and the spacer.
            Column(modifier = modifier) {
                // A null selectedPeriod is shown as an empty string, and the label switches
                // between the current-month text and the select-month text.
                SelectedPeriod(
                    selectedPeriod = state.selectedPeriod.orEmpty(),
                    currentMonthText = if (state.isCurrentMonthSelected) {
                        state.localization.currentMonthText
                    } else {
                        state.localization.selectMonthText
                    },
                    onSelectPeriodClick = onSelectPeriodClick,
                )
                Spacer(Modifier.height(16.dp))
                // The clip rounds only the top corners, so the background can use RectangleShape
                // and still come out rounded. The padding comes after the background, so it insets
                // the message inside the coloured area.
                EmptyTransactionListContent(
                    text = state.localization.emptyTransactionsText,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .background(
                            color = AppTheme.colors.background.defaultColor,
                            shape = RectangleShape
                        )
                        .padding(top = 24.dp)
                )
            }
        }
        else -> {
            LazyColumn(modifier = modifier) {
                // The selector is the first lazy item, so it scrolls away together with the
                // transactions.
                item {
                    SelectedPeriod(
                        selectedPeriod = state.selectedPeriod.orEmpty(),
                        currentMonthText = if (state.isCurrentMonthSelected) {
                            state.localization.currentMonthText
                        } else {
                            state.localization.selectMonthText
                        },
                        onSelectPeriodClick = onSelectPeriodClick,
                    )
                }
                transactionListByDate(
                    groupedTransactions = groupedTransactions,
                    onTransactionClick = onTransactionClick,
                )
            }
        }
    }
}

@Composable
internal fun TotalSpentResourcesWithCategories(
    title: String?,
    subtitle: String?,
    categories: ImmutableList<CategoryData>?,
    modifier: Modifier,
) {
    // These are the seven legend colours, indexed by category position; they are rebuilt on every
    // composition from the current theme.
    val colors = persistentListOf(
        AppTheme.colors.decorative.violet.accent,
        AppTheme.colors.decorative.blue.accent,
        AppTheme.colors.decorative.teal.accent,
        AppTheme.colors.decorative.green.accent,
        AppTheme.colors.decorative.yellow.accent,
        AppTheme.colors.decorative.orange.accent,
        AppTheme.colors.decorative.pink.accent,
    )

    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height, so
    // the title block's fillMaxHeight matches the height of the legend.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .wrapContentHeight()
            .height(IntrinsicSize.Min)
    ) {
        // Without a title, the legend column is the only weighted child and takes the full width,
        // because Row shares space among the weights that are present.
        if (title != null) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxHeight()
                    .clip(AppTheme.shapes.medium)
                    .background(
                        color = AppTheme.colors.background.defaultColor,
                        shape = RectangleShape
                    )
                    .padding(horizontal = 24.dp, vertical = 8.dp)
            ) {
                // For example, a five-character title gets 28sp and a seven-character one drops to
                // 18sp.
                Text(
                    text = title,
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.label.primary,
                    // Longer totals get a smaller font so they fit the column
                    fontSize = when (title.length) {
                        in 0..3 -> 34
                        in 4..6 -> 28
                        else -> 18
                    }.sp,
                )
                Text(
                    text = subtitle.orEmpty(),
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.label.secondary,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(0.6f)
                .padding(start = 16.dp)
        ) {
            // Null categories leave the column empty. The first row has no top padding and every
            // later row has 10dp, so there is spacing only between rows.
            categories?.forEachIndexed { index, category ->
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (index == 0) 0.dp else 10.dp)
                ) {
                    // The dot overrides the row's Top alignment to sit centred, while the two
                    // texts stay top-aligned. The modulo wraps the colours, so index 7 reuses the
                    // first colour.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(8.dp)
                            .background(
                                color = colors[index % colors.size],
                                shape = CircleShape
                            )
                    )
                    // The name and the amount each have weight 1f, so they split the width left
                    // after the dot equally. The name may wrap onto several lines.
                    Text(
                        text = category.name.orEmpty(),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.label.secondary,
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(start = 6.dp)
                    )
                    // The amount is held to one end-aligned line and ellipsized, so a long value
                    // cannot push the row taller.
                    Text(
                        text = category.totalAmountText.orEmpty(),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.label.secondary,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1.0f)
                    )
                }
            }
        }
    }
}
