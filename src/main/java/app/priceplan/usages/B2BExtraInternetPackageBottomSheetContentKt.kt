/*
 * Renders the body of a bottom sheet for picking and connecting an extra internet package,
 * choosing what to show from a PackageSelectionState value. B2BExtraPackageBottomSheetContent
 * selects one view: the package list, a centred spinner, or a status block with up to two buttons.
 * The list is built by AvailablePackagesContent, which draws one SelectablePackageContent row per
 * package. The status block is ExtraPackageConnectionStatusWithActions. None of these composables
 * hold state; every text, list and state comes from the caller, and user actions flow back only
 * through the onPackageSelected, onConfirmClick and onDismiss callbacks.
 */
package app.priceplan.usages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import extrapackage.ExtraPackageView
import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.R
import theme.AppTheme

/**
 * Picks the sheet content for the current connectState; title, subtitle, confirmText and
 * cancelText are shared by the three status branches, so the caller must supply texts that match
 * the state it passes in.
 */
@Composable
internal fun B2BExtraPackageBottomSheetContent(
    connectState: PackageSelectionState,
    choosePackageText: String,
    event: ImmutableList<ExtraPackageView.ExtraInternetPackageInfo>?,
    title: String?,
    subtitle: String?,
    confirmText: String?,
    cancelText: String?,
    onPackageSelected: (ExtraPackageView.ExtraInternetPackageInfo) -> Unit,
    onConfirmClick: () -> Unit,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (connectState) {
            PackageSelectionState.CHOOSE_PACKAGE -> {
                // The list heading comes from choosePackageText, not from title, so the list and
                // status screens can carry different headings at the same time.
                AvailablePackagesContent(
                    event = event,
                    modifier = Modifier.fillMaxSize(),
                    title = choosePackageText,
                    onPackageSelected = onPackageSelected,
                )
            }

            // Shows only a 48dp spinner, with 82dp of padding above and below it inside a
            // full-size box; no texts or callbacks are used in this state.
            PackageSelectionState.LOADING -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 82.dp),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator(modifier = Modifier.size(48.dp)) }
            }

            // The only branch whose primary button calls onConfirmClick; the secondary button, if
            // cancelText is given, dismisses.
            PackageSelectionState.CONFIRM -> {
                ExtraPackageConnectionStatusWithActions(
                    modifier = Modifier.padding(16.dp),
                    title = title,
                    subtitle = subtitle,
                    confirmText = confirmText,
                    cancelText = cancelText,
                    onConfirmClick = onConfirmClick,
                    onDismiss = onDismiss
                )
            }

            // Both buttons only dismiss here, so tapping the confirm-styled button never reaches
            // onConfirmClick.
            PackageSelectionState.INSUFFICIENT_BALANCE -> {
                ExtraPackageConnectionStatusWithActions(
                    modifier = Modifier.padding(16.dp),
                    title = title,
                    subtitle = subtitle,
                    confirmText = confirmText,
                    cancelText = cancelText,
                    onConfirmClick = { onDismiss() },
                    onDismiss = onDismiss
                )
            }

            // cancelText is forced to null, so at most one button appears, and it dismisses the
            // sheet.
            PackageSelectionState.ERROR -> {
                ExtraPackageConnectionStatusWithActions(
                    modifier = Modifier.padding(16.dp),
                    title = title,
                    subtitle = subtitle,
                    confirmText = confirmText,
                    cancelText = null,
                    onConfirmClick = onDismiss,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

@Composable
internal fun AvailablePackagesContent(
    title: String,
    event: ImmutableList<ExtraPackageView.ExtraInternetPackageInfo>?,
    modifier: Modifier,
    onPackageSelected: (ExtraPackageView.ExtraInternetPackageInfo) -> Unit,
) {
    // When event is null nothing is drawn, not even the heading; an empty list still shows the
    // heading above an empty list.
    event?.let {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
            )

            // Rows are separated by 1dp gaps and the list gets 16dp padding on every side.
            LazyColumn(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // No key is given, so rows are tracked by their position in the list.
                items(
                    event,
                ) { packageInfo ->
                    SelectablePackageContent(
                        packageInfo = packageInfo,
                        modifier = Modifier.clickable {
                            // Each row's click hands back the exact package object that row was
                            // built from.
                            onPackageSelected(packageInfo)
                        },
                    )
                }
            }
        }
    }
}

@Composable
internal fun ExtraPackageConnectionStatusWithActions(
    title: String?,
    subtitle: String?,
    confirmText: String?,
    cancelText: String?,
    onConfirmClick: () -> Unit,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {

    // The caller's modifier is applied first, so the 16dp padding from the sheet wraps this
    // full-size column.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title is skipped, but an empty string is still drawn as an empty Text.
        title?.let {
            Text(
                text = it,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
            )
        }

        // Unlike title, the subtitle is hidden both when null and when empty.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = subtitle,
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption,
            )
        }

        // The confirm button exists only when confirmText is non-null, and it fills the width with
        // 32dp above it.
        confirmText?.let {
            InitiumStandardButton(
                text = it,
                onClick = onConfirmClick,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 32.dp),
            )
        }

        // The second button always dismisses and uses the secondary colour scheme, sitting 8dp
        // below the confirm button.
        cancelText?.let {
            InitiumStandardButton(
                text = it,
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp),
                colors = InitiumButtonDefaults.Colors.secondary(),
            )
        }
    }
}

@Composable
internal fun SelectablePackageContent(
    packageInfo: ExtraPackageView.ExtraInternetPackageInfo,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Lays out one package row: amount on the left and a right-aligned column with the price and a
    // caption.
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A package with no amount shows no left-hand text, and the right column still fills the
        // row.
        packageInfo.amount?.let {
            Text(
                text = it,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body,
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // A null price leaves only the caption in the right column.
            packageInfo.price?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.body,
                    textAlign = TextAlign.End,
                )
            }
            // This caption comes from a fixed string resource and is the same for every package,
            // whatever the package data holds.
            Text(
                text = context.getString(R.string.used_availablePackagesContent_loading),
                modifier = Modifier.padding(top = 2.dp),
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.caption,
                textAlign = TextAlign.End,
            )
        }
    }
}
