/*
 * Renders the body of a purchase bottom sheet based on the PurchaseState passed in: a centered
 * spinner while loading, a bordered list of packages to choose from, or a centered message with
 * buttons. The caller owns all state and text, and these composables only map them to layout and
 * forward clicks through the supplied lambdas. AvailablePackagesContent builds the list from
 * SelectablePackageContent rows. ConnectServiceStatusWithActions serves the confirm,
 * insufficient-balance and error states, which differ only in the callbacks and buttons they
 * receive.
 */
package bottomsheet2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import kotlinx.collections.immutable.ImmutableList
import purchase.OrderViewModel.SubscriptionUiState
import purchase.PurchaseState
import theme.AppTheme
import theme.Initium

@Composable
fun ConnectServiceBottomSheetContent(
    connectServiceBottomSheetState: PurchaseState,
    testableState: String?,
    subtitle: String?,
    confirmText: String?,
    dismissText: String?,
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
    onStartPayment: () -> Unit,
    modifier: Modifier,
    packagesTitle: String? = null,
    packages: ImmutableList<SubscriptionUiState.PackageInfo>? = null,
    onPackageSelected: (SubscriptionUiState.PackageInfo) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each state draws one child inside the outer column. Children start from a fresh
        // Modifier, so the caller's modifier applies only to the outer column.
        when (connectServiceBottomSheetState) {
            PurchaseState.LOADING -> {
                // The box's height is fixed by padding around the spinner: 48 + 2 × 82 = 212dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 82.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp)
                    )
                }
            }

            PurchaseState.CHOOSE_PACKAGE -> {
                // packagesTitle is nullable but the list needs a String, so a null title becomes
                // an empty one.
                AvailablePackagesContent(
                    packages = packages,
                    modifier = Modifier.fillMaxWidth(),
                    title = packagesTitle.orEmpty(),
                    onPackageSelected = onPackageSelected,
                )
            }

            // The caller's callbacks pass straight through, so the two buttons call onConfirmClick
            // and onDismiss.
            PurchaseState.CONFIRM -> {
                ConnectServiceStatusWithActions(
                    modifier = Modifier
                        .padding(16.dp),
                    title = testableState,
                    subtitle = subtitle,
                    confirmText = confirmText,
                    dismissText = dismissText,
                    onConfirmClick = onConfirmClick,
                    onDismiss = onDismiss
                )
            }

            // Confirm runs onStartPayment first and onDismiss second, so the payment flow is
            // triggered before the sheet's dismiss handler runs.
            PurchaseState.INSUFFICIENT_BALANCE -> {
                ConnectServiceStatusWithActions(
                    modifier = Modifier
                        .padding(16.dp),
                    title = testableState,
                    subtitle = subtitle,
                    confirmText = confirmText,
                    dismissText = dismissText,
                    onConfirmClick = { onStartPayment(); onDismiss() },
                    onDismiss = onDismiss
                )
            }

            // dismissText is forced to null, so only one button is drawn, and it calls onDismiss:
            // an error can only be closed.
            PurchaseState.ERROR -> {
                ConnectServiceStatusWithActions(
                    modifier = Modifier
                        .padding(16.dp),
                    title = testableState,
                    subtitle = subtitle,
                    confirmText = confirmText,
                    dismissText = null,
                    onConfirmClick = onDismiss,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

/**
 * Shows a titled LazyColumn of packages and reports a tapped row through onPackageSelected. A null
 * list draws nothing, not even the title. An empty list draws the title and no rows.
 */
@Composable
fun AvailablePackagesContent(
    title: String,
    packages: ImmutableList<SubscriptionUiState.PackageInfo>?,
    modifier: Modifier,
    onPackageSelected: (SubscriptionUiState.PackageInfo) -> Unit
) {
    if (packages == null) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 12.dp),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.body
        )
        LazyColumn(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            items(packages) {
                SelectablePackageContent(
                    packageInfo = it,
                    modifier = Modifier
                        .run {
                            // The border shape comes from comparing the row with the list's first
                            // and last element using equals. For packages A, B, C the rows get
                            // standardItem with a 1.dp stroke, standardItemLinear with a hairline,
                            // and standardItemBottomOnly with a hairline. A single package matches
                            // the first branch and gets the full shape. Any element equal to the
                            // first element also takes the first branch.
                            val hairline = Initium.measures.hairline
                            when (it) {
                                packages.firstOrNull() -> border(
                                    1.dp,
                                    AppTheme.colors.backgroundColors.columnItem,
                                    AppTheme.shapes.standardItem,
                                )

                                // packages.last() cannot throw here, because rows exist only when
                                // the list is non-empty.
                                packages.last() -> border(
                                    hairline,
                                    AppTheme.colors.backgroundColors.columnItem,
                                    AppTheme.shapes.standardItemBottomOnly
                                )

                                else -> border(
                                    hairline,
                                    AppTheme.colors.backgroundColors.columnItem,
                                    AppTheme.shapes.standardItemLinear
                                )
                            }
                        }
                        .fillMaxWidth()
                        .clickable {
                            // The tap reports this row's own PackageInfo, so the caller receives
                            // the exact object from the list. clickable comes after fillMaxWidth,
                            // so the whole row width responds.
                            onPackageSelected(it)
                        }
                )
            }
        }
    }
}

/**
 * Draws a horizontally centered column with an optional title, an optional subtitle and up to two
 * full-width buttons. Each part appears only when its text is present, so callers hide a button by
 * passing null text.
 */
@Composable
fun ConnectServiceStatusWithActions(
    title: String?,
    subtitle: String?,
    confirmText: String?,
    dismissText: String?,
    onConfirmClick: () -> Unit,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        title?.let { title ->
            Text(
                text = title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center
            )
        }
        // Unlike the title, the subtitle is also skipped when empty, so an empty string adds no
        // 8dp gap.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption,
            )
        }
        // The 32dp top padding separates the confirm button from the text. The dismiss button sits
        // 8dp below it and uses the secondary colours.
        confirmText?.let { text ->
            InitiumStandardButton(
                text = text,
                onClick = onConfirmClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
            )
        }
        dismissText?.let { text ->
            InitiumStandardButton(
                text = text,
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                buttonColors = InitiumButtonDefaults.Colors.secondary(),
            )
        }
    }
}

/**
 * One package row: the optional title sits at the start, and a right-aligned column on the other
 * side holds the optional subtitle above a caption from the app's string resources.
 */
@Composable
fun SelectablePackageContent(
    packageInfo: SubscriptionUiState.PackageInfo,
    modifier: Modifier,
) {
    // The Context is read from composition because getString needs it. The caption is the same for
    // every package.
    val context = LocalContext.current
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        packageInfo.title?.let {
            Text(
                text = it,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.footnote,
            )
        }
        // fillMaxWidth takes all the space left after the title, and End alignment pushes these
        // texts to the row's right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            packageInfo.subtitle?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.footnote,
                    textAlign = TextAlign.End
                )
            }
            Text(
                text = context.getString(2132018933),
                modifier = Modifier.padding(top = 2.dp),
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.caption,
                textAlign = TextAlign.End,
            )
        }
    }
}
