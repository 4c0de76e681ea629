package my.beeline.hub.feature.subscription.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.subscription.api.SubscriptionComponent.State

@Composable
fun SubscriptionScreen(
    state: State,
    onClick: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    // The page count is read through a lambda, so the pager follows the current size of
    // state.pagesList instead of the size at first composition.
    val pagerState = rememberPagerState(pageCount = { state.pagesList.size })
    val scope = rememberCoroutineScope()
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetShape = shape,
        sheetContent = { Crossfade(targetState = state.isSheetLoading) { } }
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BorrowMoneyConfirmAction(
                    state,
                    onBackClick
                )
            },
            content = { ColumnWeightModifiers(pagerState, state, scope, onClick) }
        )
    }
}

@Composable
private fun LoadingBox() {
    // A fixed 400.dp box keeps the spinner centred in a stable area while content loads.
    Box(
        modifier = Modifier.size(400.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = InitiumTheme.colors.primaryAccentColor,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
private fun Preview() {
    InitiumTheme {
        LoadingBox()
    }
}
