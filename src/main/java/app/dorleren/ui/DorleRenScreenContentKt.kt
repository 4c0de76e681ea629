/*
 * Builds a Compose consumption screen from the state flow of a DefaultDorleRenComponent.
 * DorleRenScreenContent collects that state and nests two modal bottom sheets around
 * DorleRenMainContent: an outer sheet whose sheet body is BottomBarSheetContent, and an inner
 * sheet that shows transaction details. Both sheet states and one coroutine scope are created at
 * the top and passed down, so the callbacks deep inside launch their sheet work in that shared
 * scope. DorleRenMainContent shows either a status screen or a scaffold with a top bar, with its
 * body built by ScaffoldContent. SelectedPeriod and TopAppBarWithSubtitle depend only on their
 * arguments and callbacks.
 */
@file:JvmName("DorleRenScreenContentKt")

package app.dorleren.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.icons.CalendarDefaultOutlinedIcon
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon
import designsystem.icon.Icon
import designsystem.buttons.InitiumIconButton
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.transaction.compose.TransactionDetailsBottomSheetContent
import consumption.ConsumptionContract.SelectPeriodBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.TransactionDetails
import galravel.status.DorleRenStatusContent
import scaffold.Scaffold
import app.designsystem.text.Text as DsText
import theme.AppTheme
import app.dorleren.ui.DorleRenSingletons

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DorleRenMainContent(
    state: ConsumptionState,
    pagerState: PagerState,
    showSelectPeriodBottomSheet: () -> Unit,
    onBackClick: () -> Unit,
    refreshPage: () -> Unit,
    navigateToMain: () -> Unit,
    onTransactionClick: (TransactionDetails) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This scope is separate from the screen-level one and goes only to ScaffoldContent;
    // coroutines launched in it are cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    // When showStatus is true it wins, and only the status content with its refresh and navigate
    // actions is drawn: no top bar and no pager, and the modifier is not applied there.
    return when {
        state.showStatus ->
            DorleRenStatusContent(
                notification = state.notificationData,
                refreshText = state.localization.refreshPageText,
                navigateToMainText = state.localization.navigateToMainText,
                onRefreshClick = refreshPage,
                navigateToMainClick = navigateToMain
            )

        else ->
            Scaffold(
                modifier = modifier,
                topBar = {
                    TopAppBarWithSubtitle(
                        title = state.localization.appBarTitle,
                        subtitle = state.localization.appBarSubtitle,
                        onNavigationIconClick = onBackClick
                    )
                },
                content = ScaffoldContent(pagerState,state,scope,showSelectPeriodBottomSheet,onTransactionClick)
            )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DorleRenScreenContent(
    component: DefaultDorleRenComponent,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the screen on each new emission from the component, and every
    // composable below reads this one snapshot of state.
    val state by component.states.collectAsState()
    // This scope is shared by all sheet show and dismiss coroutines below, so they are cancelled
    // together when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Page count is read from state inside the lambda, so the pager follows changes to pages;
    // an empty list gives a pager with zero pages.
    val pagerState = rememberPagerState { state.pages.size }

    // Both sheets start hidden and are only moved by the coroutines launched from the callbacks
    // further down.
    val bottomBarSheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val selectPeriodSheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // The outer sheet's content is the whole screen, including the inner sheet, so this sheet
    // draws above everything else. The arguments are positional: selectPeriodSheetState becomes
    // the inner sheet's state (detailsSheetState), and bottomBarSheetState becomes
    // periodSheetState and also drives this sheet.
    InitiumModalBottomSheet(
        state = bottomBarSheetState.state,
        content = {
            SelectPeriodSheetLayout(
                selectPeriodSheetState,
                bottomBarSheetState,
                component,
                scope,
                state,
                modifier,
                pagerState
            )
        },
        sheetContent = {
            BottomBarSheetContent(
                bottomBarSheetState,
                component,
                scope,
                state
            )
        }
    )
}

// The screen under the period sheet: the transaction-details sheet around the main content.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SelectPeriodSheetLayout(
    detailsSheetState: ModalSheetState,
    periodSheetState: ModalSheetState,
    component: DefaultDorleRenComponent,
    scope: CoroutineScope,
    state: ConsumptionState,
    modifier: Modifier,
    pagerState: PagerState,
) {
    // The inner sheet's dismiss runs DorleRenRefreshSuspend on detailsSheetState inside a launched
    // coroutine. The select-period callback first calls updateState with SELECT_PERIOD_TYPE
    // synchronously and then launches DorleRenLoadSuspend on periodSheetState, so the state change
    // happens before that coroutine starts. Transaction taps go to a DorleRenSelectHandler built
    // here from the component, the scope and detailsSheetState.
    InitiumModalBottomSheet(
        state = detailsSheetState.state,
        sheetContent = {
            TransactionDetailsBottomSheetContent(
                transaction = state.transactionDetails,
                onDismiss = { scope.launch { DorleRenRefreshSuspend(detailsSheetState).invoke(this) } },
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surface.on.defaultColor.lvl1, RectangleShape),
            )
        },
        content = {
            DorleRenMainContent(
                state = state,
                pagerState = pagerState,
                showSelectPeriodBottomSheet = {
                    component.updateState(SelectPeriodBottomSheetState.SELECT_PERIOD_TYPE)
                    scope.launch { DorleRenLoadSuspend(periodSheetState).invoke(this) }
                },
                onBackClick = component::refresh,
                refreshPage = component::navigateBack,
                navigateToMain = component::showPeriodSelector,
                onTransactionClick = DorleRenSelectHandler(component, scope, detailsSheetState)::invoke,
                modifier = modifier,
            )
        }
    )
}

@Composable
private fun ColumnScope.BottomBarSheetContent(
    sheetState: ModalSheetState,
    component: DefaultDorleRenComponent,
    scope: CoroutineScope,
    state: ConsumptionState,
) {
    // rememberUpdatedState keeps one State object across recompositions and writes the newest
    // state into it, so whatever SheetContent builds reads current values through it. The returned
    // content is then run in this ColumnScope.
    rememberUpdatedState(state).SheetContent(component, scope, sheetState).invoke(this)
}

@Composable
fun SelectedPeriod(
    selectedPeriod: String?,
    currentMonthText: String,
    onSelectPeriodClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the lvl1 fill follows the 24dp bottom corners. Padding
    // comes after the background, so the 16dp margin around the row is filled too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp))
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                shape = RectangleShape
            )
            .padding(16.dp)
    ) {
        // clickable is placed after clip, so the press indication stays inside the medium shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .background(
                    color = AppTheme.colors.surface.on.defaultColor.lvl2,
                    shape = RectangleShape
                )
                .clickable {
                    // The whole row, with its icons and both texts, is one tap target for opening
                    // the period choice.
                    onSelectPeriodClick()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the row is announced by its texts.
            Icon(
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp),
                painter = CalendarDefaultOutlinedIcon.getCalendarDefaultOutlined(currentComposer),
                tint = AppTheme.colors.label.primary,
                contentDescription = null
            )
            // A null selectedPeriod shows as empty text.
            DsText(
                modifier = Modifier.padding(vertical = 10.dp),
                text = selectedPeriod.orEmpty(),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body,
            )
            // The weighted spacer takes all leftover row width, pushing currentMonthText and the
            // chevron to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            DsText(
                text = currentMonthText,
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.bodyS,
            )
            Icon(
                modifier = Modifier
                    .padding(start = 4.dp, end = 10.dp)
                    .size(16.dp),
                painter = ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(currentComposer, 0),
                tint = AppTheme.colors.label.secondary,
                contentDescription = null
            )
        }
    }
}

@Composable
fun TopAppBarWithSubtitle(
    title: String,
    subtitle: String?,
    onNavigationIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The back button sits first and takes only the width it needs; the text column then fills
    // what remains.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumIconButton(
            onClick = onNavigationIconClick,
            content = { DorleRenSingletons.backIconLambda.invoke(currentComposer, 0) }
        )
        // In a Row, fillMaxWidth on this unweighted child fills the space left after the button,
        // not the full screen width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // A long title is cut to one line with an ellipsis, so the bar keeps a fixed height.
            DsText(
                text = title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With a null subtitle only the title line is drawn, and the column is one text line
            // tall.
            if (subtitle != null) DsText(
                text = subtitle,
                color = AppTheme.colors.label.tretiary,
                style = AppTheme.typography.subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    }
}
